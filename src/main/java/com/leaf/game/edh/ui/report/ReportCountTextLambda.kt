/*
 * Returns a box-scoped composable that shows countInfo.value.nums followed by the counter suffix
 * 个, as small, semi-bold, 40% opaque centred text.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.ReportCountBean

/**
 * The state is read inside the lambda, so a change to nums updates the text; for example, nums = 3
 * shows 3个.
 */
fun ReportCountTextLambda(countInfo: MutableState<ReportCountBean>) = @Composable { _: BoxScope ->
    MyBlackText(
        text = "${countInfo.value.nums}个",
        size = 11,
        weight = FontWeight.SemiBold,
        alpha = 0.4f,
        isAlignCenter = true,
    )
}
