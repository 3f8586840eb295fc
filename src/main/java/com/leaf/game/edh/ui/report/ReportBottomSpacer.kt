package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle

/** 报告页 底部占位 */
internal val ReportBottomSpacer: @Composable BoxScope.() -> Unit = {
    Spacer(mdf.padding(bottom = 15.vsp).height(AppStyle.bottomTabH))
}
