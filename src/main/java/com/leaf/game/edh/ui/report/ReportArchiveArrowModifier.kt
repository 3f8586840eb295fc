package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

/** 报告页 档案箭头尺寸 */
internal val ReportArchiveArrowModifier: @Composable (Modifier) -> Modifier = {
    mdf.size(10.hsp)
}
