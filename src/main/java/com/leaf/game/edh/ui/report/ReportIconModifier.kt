package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

/** 报告页 客服图标尺寸 */
internal val ReportIconModifier: @Composable (Modifier) -> Modifier = {
    mdf.size(27.5f.hsp)
}
