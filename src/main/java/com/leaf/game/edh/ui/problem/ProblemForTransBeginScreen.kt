/*
 * Renders a single card in HomeLayout that starts the sample send-back flow: an image, a title, an
 * instruction line, then buttons that navigate with xnRouteGo to the survey, booking list or
 * direct send-back destinations. One piece of local state, isShowBookButton, decides whether the
 * two booking buttons appear. A LaunchedEffect keyed on invoke sets that state from AppConfig and
 * the passed invoke. Every other element is shown unconditionally.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.xPrimary

@Composable
fun ProblemForTransBeginScreen(invoke: ProblemForTransBeginInvoke? = null) {

    // The flag starts false, so on first composition, before the effect has run, both booking
    // buttons are hidden.
    var isShowBookButton by remember { mutableStateOf(false) }

    // Booking buttons are shown only when sampling booking is not hidden globally
    LaunchedEffect(invoke) {
        // The effect reruns only when invoke changes. If invoke becomes null, the let block is
        // skipped and the flag keeps its last value rather than being reset.
        invoke?.let {
            // The config flag is read first, so isShowBookButton is not read at all when
            // booking is hidden globally.
            isShowBookButton = !AppConfig.hideBookSampling && it.isShowBookButton
        }
    }

    HomeLayout {
        10.vSpacer()
        VStack(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 20.hsp)
                .xWhiteCard()
        ) {
            25.vSpacer()
            MyResourceImage(
                R.mipmap.ic_problem_trans_send
            ) {
                mdf.size(136.hsp)
            }
            MyBlackText(
                "回寄前问卷",
                18,
                fontWeight = FontWeight.SemiBold
            )
            10.vSpacer()
            MPadding(52) {
                MyBlackText(
                    "您取样成功后，即可启动回寄程序，请选择回寄方式",
                    12, fontWeight = FontWeight.Medium
                )
            }
            23.vSpacer()
            // The primary action goes to the problemSurvey destination. It is full width with
            // 25.hsp horizontal padding inside the card.
            btnMain(
                "开始答卷",
                height = 45,
                radius = 15f,
                fontWeight = FontWeight.SemiBold,
                modifier = {
                    it.padding(horizontal = 25.hsp).xPrimary().fillMaxWidth()
                }
            ) {
                xnRouteGo(xn_graph.dest.problemSurvey)
            }
            10.vSpacer()

            ///***************邮递样本************///

            VisibleStack(isShowBookButton) {
                btnMain(
                    "邮递样本", height = 45, radius = 15f, fontWeight = FontWeight.SemiBold
                ) {
                }
            }

            ///***************预约回收************///

            VisibleStack(isShowBookButton) {
                // This outline button passes only its label and handler, so its size and colours
                // come from btnMainOutline defaults, unlike the send-back button below.
                btnMainOutline(
                    "预约快递员4小时上门回收样本"
                ) {
                    // Leads to the mailSampleListScr destination.
                    xnRouteGo(xn_graph.dest.mailSampleListScr)
                }
            }

            ///***************直接回寄样本************///

            btnMainOutline(
                "直接回寄样本",
                height = 45,
                fontWeight = FontWeight.SemiBold,
                radius = 12f,
                textColor = "#FFE2E3E6".xComposeColor,
                borderColor = "#FF434A50".xComposeColor,
                bgColor = Color.Transparent,
                modifier = {
                    it.padding(horizontal = 25.hsp).fillMaxWidth()
                }
            ) {
                // This button sits outside any VisibleStack, so direct send-back to
                // sampleSendBackSubmit stays available whatever the booking flag is.
                xnRouteGo(xn_graph.dest.sampleSendBackSubmit)
            }

            20.vSpacer()
            // The leading newline puts a blank line above the note, and that line counts toward
            // the four-line limit.
            MyBlackText(
                "\n对于您的答卷内容，我们将严格信息保密",
                fontSize = 12,
                maxLines = 4
            )
            20.vSpacer()
        }
    }

}

@PreviewLightDark
@Composable
fun ProblemForTransBeginScreenPreview() {
    // The preview passes no invoke, so the flag stays false and the booking buttons are hidden in
    // it.
    ProblemForTransBeginScreen()
}
