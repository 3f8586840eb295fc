/*
 * Returns the status part of the latest-check row: text summarising the counts, or a placeholder
 * when there is no latest report, followed by a small grey arrow icon.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.sdp
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.ReportCountBean

/**
 * reportLatest only decides whether a report exists; the numbers shown come from countInfo, not
 * from the latest report itself.
 */
fun ReportLatestStatusLambda(reportLatest: MutableState<ReportCountBean?>, countInfo: MutableState<ReportCountBean>) = @Composable { _: RowScope ->
    // Without a latest report, show the placeholder text in the highlighted style
    val hasReport = reportLatest.value != null
    // With no report, the placeholder is semi-bold in the primary colour at 80% alpha. Otherwise
    // badNum 2 and goodNum 5 read as 2项异常｜5项正常 in grey.
    MyCustomText(
        text = if (!hasReport) "暂未检测"
        else "${countInfo.value.badNum}项异常｜${countInfo.value.goodNum}项正常",
        color =  if (!hasReport)  AppStyle.primaryColor.copy(alpha = 0.8f) else Color(0xff626262).copy(alpha = 0.8f),
        weight = if (!hasReport)  FontWeight.SemiBold else FontWeight.Normal
    )
    // The arrow is drawn in both cases.
    MyResourceImage(
        id = R.mipmap.ic_next_gray_i1,
        mdf = { size((5).sdp, (9).sdp) }
    )
}
