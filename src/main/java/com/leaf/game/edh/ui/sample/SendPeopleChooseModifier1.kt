/*
 * Returns mdf.fillMaxSize() and ignores the modifier passed in, so any modifier the caller passes
 * has no effect.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

object SendPeopleChooseModifier1 : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier = mdf.fillMaxSize()
}
