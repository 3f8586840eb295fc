package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// The incoming modifier is ignored; the size always starts from a fresh [mdf].
internal fun OrderDetailAddressSizeModifier(): @Composable (Modifier) -> Modifier = {
    mdf
        .size(36.hsp)
}
