package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

/**
 * Used as a composable function value, so it must be invoked during composition.
 */
internal class SampleFillViewIconModifier : @Composable (Modifier) -> Modifier {
    // The incoming modifier is ignored; the dropdown icon always gets a fixed size.
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.size(10.hsp)
    }

}
