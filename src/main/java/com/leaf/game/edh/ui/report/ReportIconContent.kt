package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

/** 报告页 客服图标内容 */
internal val ReportIconContent: @Composable BoxScope.() -> Unit = {
    MyResourceImage(R.mipmap.ic_report_service, modifier = ReportIconModifier)
}
