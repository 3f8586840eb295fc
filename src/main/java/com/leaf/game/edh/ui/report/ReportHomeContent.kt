package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** 报告页 首页内容 */
internal val ReportHomeContent: @Composable ColumnScope.() -> Unit = {
    ReportScreen()
}
