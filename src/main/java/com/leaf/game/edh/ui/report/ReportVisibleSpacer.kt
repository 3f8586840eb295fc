package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hSpacer

/** 报告页 可见区域占位 */
internal val ReportVisibleSpacer: @Composable BoxScope.() -> Unit = {
    8.hSpacer()
}
