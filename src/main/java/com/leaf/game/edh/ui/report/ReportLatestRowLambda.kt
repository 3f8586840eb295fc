/*
 * Returns row content for the latest-check header: an icon and title on the left, then a weighted
 * spacer that pushes the status group to the end of the row.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sdp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.view.HStack

/**
 * Unlike the other lambdas here, this one is declared with a RowScope receiver, which lets the
 * Spacer below use weight(1f). reportLatest and countInfo are not read here; they are only
 * forwarded to ReportLatestStatusLambda.
 */
fun ReportLatestRowLambda(reportLatest: MutableState<ReportCountBean?>, countInfo: MutableState<ReportCountBean>): @Composable RowScope.() -> Unit = {
    19.hSpacer()
    MyResourceImage(
        id = R.mipmap.ic_report_check_latest,
        mdf = { size((13).sdp) }
    )
    10.hSpacer()
    MyBlackText(
        text = "最新检测",
        size = 15,
        4,
        weight = FontWeight.SemiBold
    )
    Spacer(modifier = mdf.weight(1f))

    HStack(
        modifier = mdf,
        content = ReportLatestStatusLambda(reportLatest, countInfo),
    )
}
