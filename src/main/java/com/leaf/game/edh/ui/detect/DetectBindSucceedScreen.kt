/*
 * Shows the confirmation screen after a kit has been bound to a member. It draws a round check
 * badge, a link back to the QR scanner in bind mode, a ticket-style dashed divider, rows for the
 * member and the kit box number, and the follow-up buttons. Two remembered states hold the member
 * and the kit number. They start empty and are filled from `invoke` by a `LaunchedEffect`. Before
 * navigating, the tap actions write into `appViewModel` (scan type or current member), so those
 * values are already set when `xnRouteGo` runs.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.toUiChooserItem
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.scan.QrScanType
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

@Composable
fun DetectBindSucceedScreen(invoke: DetectBindSucceedInvoke? = null) {

    // Starts as a default `MemberListBean`, so the first composition can render before the effect
    // runs. When `invoke` is null, as in the preview, it stays the default.
    val member = remember {
        mutableStateOf(MemberListBean())
    }

    // Stays empty until the effect copies `kitNo` in, and the kit number row shows blank text
    // until then.
    val kitNo = remember {
        mutableStateOf("")
    }

    // Keyed on `invoke`, so it runs again only when a different `invoke` is passed. A null
    // `member` or `kitNo` leaves the current value in place rather than resetting it.
    LaunchedEffect(invoke) {
        invoke?.member?.let {
            member.value = it
        }
        invoke?.kitNo?.let {
            kitNo.value = it
        }
    }

    HomeLayout {

        10.vSpacer()

        VStack(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp)
                .xWhiteCard(),
        ) {

            45.vSpacer()

            // The 75-hsp square uses a radius of 37.5 hsp, which is half its side, so the gradient
            // fill and the 1.5 border render as a circle around the 40-hsp check icon.
            ZStack(
                mdf
                    .size(75.hsp)
                    .xGradientBackground(
                        AppStyle
                            .buttonPrimaryColors
                            .map {
                                // Each primary button colour is kept at 10% alpha, giving only a
                                // faint tint behind the icon.
                                it.copy(alpha = 0.1f)
                            },
                        257f,
                        37.5.hsp
                    )
                    .xInputBorder(
                        AppStyle.primaryColor,
                        borderWidth = 1.5f,
                        radius = 37.5.hsp
                    ),
                true
            ) {
                MyResourceImage(
                    R.mipmap.ic_correct, modifier = { mdf.size(40.hsp) }
                )

            }
            11.vSpacer()
            MyBlackText(
                "绑定成功",
                fontSize = 18,
                fontWeight = FontWeight.SemiBold
            )

            3.vSpacer()
            //成功跳转
            HStack(
                mdf
                    .xNoRippleClickable {
                        //前往绑定套件
                        appViewModel.currentQrScanType.value =
                            QrScanType.setBind(true)
                        // The scan type is set to bind mode before routing, so the value is
                        // already in place when the `qrScan` destination opens.
                        xnRouteGo(
                            xn_graph.dest.qrScan
                        )
                    }
            ) {
                MyBlackText(
                    "请点击这里跳转到绑定成功步骤",
                    color = AppStyle.primaryColor,
                    fontWeight = FontWeight.SemiBold,
                )
                4.hSpacer()
                MyResourceImage(R.mipmap.ic_right, modifier = { mdf.size(13.hsp) })
            }
            5.vSpacer()
            // The canvas is 24 vsp tall, exactly twice the 12-vsp radius, so each half-disc fills
            // the height. In Compose, angles start at 3 o'clock and run clockwise, so -90 is the
            // top. The left arc sweeps +180 through the right side, and its circle is centred on x
            // = 0. That leaves a half-disc notch cut into the left edge.
            Canvas(mdf.fillMaxWidth().height(24.vsp)) {
                val radius = 12.vsp.toPx()
                // This is the gap between each notch and the dashed line. For example, with width
                // 300 px, radius 36 and padding 15, the line runs from x = 51 to x = 249 at y =
                // 36, in 10 px dashes with 10 px gaps.
                val padding = 5.vsp.toPx()
                // 绘制左半圆口袋
                drawArc(
                    color = AppStyle.baseWindow,
                    startAngle = -90f, sweepAngle = 180f, useCenter = false,
                    topLeft = Offset(-radius, 0f), size = Size(radius * 2, radius * 2)
                )

                // 绘制中间虚线
                drawLine(
                    color = AppStyle.baseWindow,
                    start = Offset(radius + padding, radius),
                    end = Offset(size.width - radius - padding, radius),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )

                // 绘制右半圆口袋
                drawArc(
                    color = AppStyle.baseWindow,
                    startAngle = -90f, sweepAngle = -180f, useCenter = false,
                    topLeft = Offset(size.width - radius, 0f),
                    size = Size(radius * 2, radius * 2)
                )
            }
            // Both rows pass `showLine = false`, so the only separator between them is the
            // `MyLineH(35)` below.
            menuItem(
                title = "套餐使用者",
                height = 46,
                rightContent = {
                    HStack {
                        ZStack {
                            // The local `iconH` is drawn first, and the Glide image is stacked on
                            // top only when `url` is not empty. A member without a photo URL
                            // therefore still shows the icon.
                            member.value.toUiChooserItem(true).apply {
                                MyResourceImage(
                                    iconH,
                                    radius = 6,
                                    modifier = { mdf.size(22.hsp) }
                                )
                                if (!url.xTextEmpty) {
                                    MyGlideImage(
                                        url,
                                        radius = 6,
                                        modifier = { mdf.size(22.hsp) }
                                    )
                                }
                            }

                        }
                        7.hSpacer()
                        // `maxLines = 1` keeps a long relation label from growing the 46-high row.
                        MyBlackText(member.value.relation, maxLines = 1)
                    }
                },
                horizontalPadding = 35,
                showLine = false
            )
            5.vSpacer()
            MyLineH(35)
            menuItem(
                title = "套件盒编号",
                height = 46,
                rightContent = {
                    MyBlackText(kitNo.value, maxLines = 1)
                },
                horizontalPadding = 35,
                showLine = false
            )
            15.vSpacer()
            // This bordered box wraps the tutorial row, which has its own 15 horizontal padding
            // inside the 25-hsp outer inset.
            Box(
                modifier = mdf.padding(horizontal = 25.hsp)
                    .xInputBorder("#FFF6F6F6".xComposeColor),
                contentAlignment = Alignment.TopStart
            ) {

                // Tapping anywhere on this row routes to the tutorial list. Member and kit state
                // are left untouched.
                menuItem(
                    title = "快速了解套件如何使用",
                    fontWeight = FontWeight.SemiBold,
                    titleColor = "#FFEC5F2E".xComposeColor,
                    rightContent = { MyResourceImage(R.mipmap.ic_play_known, modifier = { mdf.size(20.hsp) }) },
                    height = 46,
                    horizontalPadding = 15,
                    showLine = false,
                    onclick = {
                        xnRouteGo(xn_graph.dest.tutorList)
                    }
                )
            }


            //自采样本建立
            20.vSpacer()
            btnMain("自采样本回寄", height = 45, fontSize = 15, fontWeight = FontWeight.SemiBold,
                modifier = {
                    it.padding(horizontal = 45.hsp)
                        .xPrimary()
                        .fillMaxWidth()
                }) {
                // The member from this screen is copied into the shared `currentMember` before
                // routing, so the send-back confirm screen works with the member just bound.
                appViewModel.currentMember.value = member.value
                xnRouteGo(xn_graph.dest.sampleSendBackConfirm)
            }

            // The booking-sampling content is composed only while `AppConfig.hideBookSampling` is
            // false. When shown, it gets 10 hsp of top padding under the main button.
            VisibleStack(
                !AppConfig.hideBookSampling,
                onModifier = { padding(top = 10.hsp) },
                content = ComposableSingletonsDetectBindSucceedScreenKt.lambda3
            )
            10.vSpacer()
            btnMainOutline(
                "下次再说",
                height = 45,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                radius = 12f,
                strokeColor = "#FFE2E3E6".xComposeColor,
                textColor = "#FF434A50".xComposeColor,
                bgColor = Color.Transparent,
                modifier = {
                    it.padding(horizontal = 45.hsp)
                        .fillMaxWidth()
                }) {
                // Returns home without changing any view-model state, so nothing set on this
                // screen is carried forward.
                send(NaviState.home)
            }
            40.vSpacer()
        }


    }
}

/**
 * Calls the screen with a null `invoke`, so the preview shows the default member and an empty kit
 * number.
 */
@Composable
@Preview
fun DetectBindSucceedScreenPreview() {

    DetectBindSucceedScreen()

}
