/*
 * Returns row content for the health section header: a fixed left gap, the title, then the count
 * badge, which is hidden while nums is zero or negative.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.view.VisibleStack

fun ReportHealthRowLambda(countInfo: MutableState<ReportCountBean>) = @Composable { _: RowScope ->
    28.hSpacer()
    MyBlackText(
        text = "我的健康",
        size = 17,
        4,
        weight = FontWeight.SemiBold,
    )
    // This spacer sits outside VisibleStack, so the 16 gap remains even when the badge is hidden.
    16.hSpacer()
    // The count badge is only shown when there is at least one item
    VisibleStack(
        visible = countInfo.value.nums > 0,
        content = ReportCountBadgeLambda(countInfo)
    )
}
