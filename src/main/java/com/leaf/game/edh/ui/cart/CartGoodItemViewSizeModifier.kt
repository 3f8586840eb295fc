/*
 * Returns mdf with size 80.hsp applied, whatever Modifier is passed in. Because the function type
 * is marked @Composable, it can only be called during composition.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object CartGoodItemViewSizeModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(p1: Modifier) = (mdf.size(80.hsp))
}
