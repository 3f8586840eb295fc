package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

/** 报告页 档案行 */
internal val ReportArchiveRow: @Composable RowScope.() -> Unit = {
    25.hSpacer()
    MyBlackText("个人档案", 15, 4, fontWeight = FontWeight.SemiBold)
    Spacer(mdf.weight(1f))
    MyResourceImage(R.mipmap.ic_next_gray_i1, modifier = ReportArchiveArrowModifier)
    14.hSpacer()
}
