/*
 * Renders a dialog card with a report's overall evaluation: a header with a close button, a banner
 * tinted by the evaluation status, the report comment, and a grey panel with next-check and life
 * advice. Every shown value is read from bean, and the status is derived from bean.items. The
 * close button only calls dismissBloc, so the caller owns whether the dialog stays visible. Both
 * parameters have defaults, which lets the preview render with an empty ReportDetailBean.
 */
package com.leaf.game.edh.other.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.detect.firstEvaluationStatus
import com.leaf.game.edh.data.detect.firstEvaluationTitle
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose

/// 报告结果查看
@Composable
fun AlertEvaluationView(
    bean: ReportDetailBean = ReportDetailBean(),
    dismissBloc: () -> Unit = {},
) {
    // Falls back to Normal when items is null or firstEvaluationStatus returns null, so the banner
    // always has a colour and a title to show.
    val status = bean.items?.firstEvaluationStatus()?:OrgCheckStatusEn.Normal
    val title = bean.items?.firstEvaluationTitle()

    // heightIn sets only a 610.vsp maximum, so shorter content yields a shorter card rather than a
    // fixed-size one.
    VStack(
        modifier = mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp)
    ) {
        20.vSpacer()
        /// 标题栏
        HStack(
        ) {
            30.hSpacer()
            MyBlackText("综合评价", maxLines = 1, fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes all remaining width, which pushes the close button to the
            // right edge next to the trailing 23.hsp gap.
            Spacer(mdf.weight(1f))
            buttonDialogClose(22) { dismissBloc() }
            23.hSpacer()
        }
        22.vSpacer()

        // Padding before background insets the tinted area 30.hsp from the card edges, and the
        // padding after keeps the text 20.hsp inside the tint; the tint is the status colour at
        // 10% alpha.
        HStack(
            modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 30.hsp)
                .height(50.vsp)
                .background(status.textColor.copy(alpha = 0.1f), AppStyle.roundR12)
                .padding(horizontal = 20.hsp),
            spaceBetween = true
        ) {
            MyBlackText("您的结果", maxLines = 4, fontWeight = FontWeight.SemiBold)
            MyCustomText(status.title, color = status.textColor, fontWeight = FontWeight.SemiBold, size = 16)
        }

        15.vSpacer()

        MyCustomText(
            bean.comment,
            color = "#FF707184".xComposeColor,
            size = 15,
            modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 35.hsp)
        )

        24.vSpacer()

        // The same padding, background, padding order insets the grey panel by 35.hsp, matching
        // the comment text above, so the panel's left edge lines up with that text while its
        // contents sit 15.hsp further in.
        Column(
        modifier = mdf
            .fillMaxWidth()
            .padding(horizontal = 35.hsp)
            .background("#FFF6F6F6".xComposeColor, AppStyle.roundR16)
            .padding(horizontal = 15.hsp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ) {
            HStack(
                modifier = mdf
                    .height(44.vsp)
            ) {
                MyBlackText("下次检查建议")
            }
            MyCustomText(bean.nextAdvise, color = AppStyle.primaryColor)

            20.vSpacer()
            MyLineH(0)
            HStack(
                modifier = mdf
                    .height(44.vsp)
            ) {
                MyBlackText("你的生活建议")
            }
            MyCustomText(bean.lifeAdvise, color = AppStyle.primaryColor)

            23.vSpacer()
        }
        40.vSpacer()
    }
}

/**
 * With default arguments the preview shows the Normal status and whatever fields an empty
 * ReportDetailBean holds.
 */
@Preview
@Composable
fun AlertEvaluationViewPreview() {
    AlertEvaluationView()
}
