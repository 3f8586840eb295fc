package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

/** 图标最终尺寸 */
internal val DateSizeModifier: @Composable (Modifier) -> Modifier = {
    mdf.size(10.hsp)
}
