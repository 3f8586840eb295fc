/*
 * Builds a report header column with a gradient and rounded top corners, holding two rows. The
 * first row is padded, gradient-filled and clickable, and is filled by ReportLatestRowLambda from
 * reportLatest and countInfo. The second row is filled by ReportHealthRowLambda from countInfo
 * alone. The shared MutableState holders are passed to these helper objects rather than read here,
 * and the click is handed to ReportDetailNavigation.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.view.HStack

class ReportLatestContent(
    private val reportLatest: MutableState<ReportCountBean?>,
    private val mViewModel: ReportVm,
    private val countInfo: MutableState<ReportCountBean>) {

    @Composable
    operator fun BoxScope.invoke() {

        Column(
            modifier = mdf.xGradientBackground(colors = listOf(AppStyle.white, AppStyle.baseWindow), angle = 180f).clip(RoundedCornerShape(topStart = 36.hsp, topEnd = 36.hsp)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {

            20.vSpacer()

            // This is the only clickable row. ReportDetailNavigation receives reportLatest, whose
            // value may be null, together with the view model.
            HStack(
                modifier = mdf.padding(horizontal = 20.hsp).fillMaxWidth().xGradientBackground(AppStyle.detectCardColors, angle = 180f).height(56.vsp).xNoRippleClickable(onClick = ReportDetailNavigation(reportLatest, mViewModel)),
                content = ReportLatestRowLambda(reportLatest, countInfo)
            )

            // Unlike the row above, this row has no horizontal padding, background or click
            // handler, and it gets only countInfo.
            HStack(modifier = mdf.height(57.vsp), content = ReportHealthRowLambda(countInfo))

        }
    }


}
