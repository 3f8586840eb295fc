package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp

/**
 * Every caller gets the same 80.hsp square, whatever modifier chain it passes in.
 */
class OrderDetailSizeModifier : @Composable (Modifier) -> Modifier {
    // The incoming modifier is ignored; the size always starts from the shared base modifier.
    @Composable
    override fun invoke(it: Modifier): Modifier = mdf.size(80.hsp)
}
