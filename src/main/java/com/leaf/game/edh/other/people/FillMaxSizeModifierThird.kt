/*
 * Composable modifier transform that ignores its input and returns a new fill-max-size modifier
 * built on mdf.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf

object FillMaxSizeModifierThird: @Composable (Modifier) -> Modifier {
    @Composable
    override operator fun invoke(it: Modifier): Modifier {
        return mdf.fillMaxSize()
    }
}
