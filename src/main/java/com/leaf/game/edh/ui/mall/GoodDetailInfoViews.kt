/*
 * Builds a product detail card of test indicators: a header with an icon and title, then two
 * indicator panels, the first styled abnormal and the second normal. Each panel pairs a value and
 * its label with a reference range, then shows a status tag beside a range bar. The range bar
 * turns two thresholds into whole-number percentages of a total and paints three colored segments
 * from them. It can also place a slider marker and threshold labels at those same positions, using
 * the bar width it stores after layout.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.HStack

// 商品检测图表卡片
@Composable
fun GoodCheckGraphView() {
    // The vertical spacers set the card's top gap, the gap between header and panels, and the
    // bottom gap, since the column itself adds no spacing.
    Column(
        modifier = mdf.goodDetailCard(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        19.vSpacer()
        Row(
            modifier = mdf.padding(start = 17.hsp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MyResourceImage(resId = R.mipmap.ic_graph_check) { mdf.size(20.hsp) }
            8.hSpacer()
            MyBlackText(
                text = "您的指标",
                fontSize = 16,
                fontWeight = FontWeight.SemiBold,
            )
        }
        15.vSpacer()
        // The two panels share the 20-unit padding and differ only in isNormal, so the first
        // renders in the abnormal color and the second in the normal color.
        MPadding(20) {
            GoodCheckGraphCardView()
            10.vSpacer()
            GoodCheckGraphCardView(true)
        }
        17.vSpacer()
    }
}

// 商品检测图表卡片视图
@Composable
fun GoodCheckGraphCardView(isNormal: Boolean = false) {
    // One tag color drives the value text, the status tag's text and the tag's 10% alpha
    // background, so all three switch together with isNormal.
    val tagColor = if (isNormal) AppStyle.graphNormalCyan else AppStyle.graphAbnormalOrange
    Column(
        modifier = mdf.fillMaxWidth()
            .border(2.hsp, "#FFF6F6F6".xComposeColor, shape = AppStyle.roundR16),
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        13.vSpacer()
        // Both text columns take weight 1f, so after the fixed 33-unit lead, the 1-unit divider
        // and the 20-unit gap they split the remaining width equally.
        HStack {
            33.hSpacer()
            Column(
                modifier = mdf.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The displayed value, unit and range are fixed strings; only the color and status
                // text change with isNormal.
                MyCustomText(
                    text = "496umol/L",
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = tagColor
                )
                7.vSpacer()
                MyCustomText(
                    text = "总胆固醇",
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    color = "#FF696E73".xComposeColor
                )
            }
            //竖条
            Spacer(
                modifier = mdf
                    .width(1.hsp)
                    .height(27.vsp)
                    .background(AppStyle.black.copy(alpha = 0.1f))
            )
            20.hSpacer()
            Column(
                modifier = mdf.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                MyBlackText(
                    text = "100-500umol/l",
                    fontSize = 16,
                    fontWeight = FontWeight.Bold,
                )
                9.vSpacer()
                MyBlackText(
                    text = "正常指标",
                    fontWeight = FontWeight.SemiBold,
                    alpha = 0.4f
                )
            }
        }
        20.vSpacer()
        Row(
            modifier = mdf.padding(horizontal = 18.hsp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The tag is 52 by 24 with a 56f radius, larger than half its height, and shows "正常"
            // when normal and "异常" otherwise.
            btnMain(
                if (isNormal) "正常" else "异常",
                52,
                24,
                false,
                textColor = tagColor,
                color = tagColor.copy(alpha = 0.1f),
                radius = 56f
            )
            15.hSpacer()
            // The bar uses all of GraphSliderView's defaults: thresholds 100 and 200 of 500,
            // marker at 20%, numbers shown and slider hidden.
            GraphSliderView()
        }
        20.vSpacer()
    }
}

// 图表 滑动块
@Composable
fun GraphSliderView(
    percent: Float = 0.2f,
    s1: Float = 100f,
    s2: Float = s1 * 2,
    total: Float = 500f,
    isShowNumber: Boolean = true,
    isShowSlider: Boolean = false,
    abNormalColor: Color = AppStyle.graphAbnormalOrange,
    normalColor: Color = AppStyle.graphNormalCyan,
    onModifier: Modifier.() -> Modifier = { this },
) {
    // The percentages are truncated to whole numbers, so the bar and the number labels share the
    // same boundaries. With the defaults, 100/500*100 gives 20 and 200/500*100 gives 40; a
    // threshold of 1 out of 3 would give 33.
    val s1P = (s1 / total * 100).toInt()
    val s2P = (s2 / total * 100).toInt()
    Column {
        // Holds the bar's measured pixel width. It stays 0 until the first size change, so the
        // marker is first placed only by its -3.5 offset.
        var sizeW by remember { mutableStateOf(0f) }
        Box(mdf, contentAlignment = Alignment.CenterStart) {
            // onModifier runs after fillMaxWidth and before height, so a caller can narrow or
            // restyle the bar. onSizeChanged sits after both, so sizeW records the width that
            // results.
            Box(
                modifier = mdf
                    .fillMaxWidth()
                    .onModifier()
                    .height(8.vsp)
                    .onSizeChanged { sizeW = it.width * 1f }
                    .clip(RoundedCornerShape(4.vsp))
                    .drawWithContent {
                        // The segment edges are computed at draw time from the current width. For
                        // example, a 300px bar with the defaults gives w1 = 300 × 0.20 = 60 and w2
                        // = 300 × 0.40 = 120.
                        val all = size.width
                        val w1 = all * (s1P * 1f / 100f)
                        val w2 = all * (s2P * 1f / 100f)
                        // The box has no content and drawContent is not called, so these three
                        // rectangles are all that is drawn. The 4-unit corner clip, half the
                        // 8-unit height, rounds the two outer ends.
                        drawRect(
                            color = abNormalColor,
                            size = Size(width = w1, height = size.height),
                            topLeft = Offset.Zero
                        )
                        // The middle band runs from w1 to w2 in the normal color, 60px wide in the
                        // 300px example.
                        drawRect(
                            color = normalColor,
                            size = Size(width = w2 - w1, height = size.height),
                            topLeft = Offset(w1, 0f)
                        )
                        // The last band fills from w2 to the full width, 180px in the 300px
                        // example, so together the three bands cover the bar exactly.
                        drawRect(
                            color = abNormalColor,
                            size = Size(width = all - w2, height = size.height),
                            topLeft = Offset(w2, 0f)
                        )
                    })
            //滑块
            Box(
                modifier = mdf
                    .height(12.vsp)
                    .width(6.hsp)
                    .graphicsLayer {
                        // State is read inside graphicsLayer, so a width change moves the marker
                        // without re-measuring it. The drawn marker is 1.5 + 4 + 1.5 = 7 units
                        // wide, so subtracting 3.5 centers it on the percent position; at 0.2 of a
                        // 300px bar it sits around x = 60px.
                        translationX = sizeW * percent - 3.5.hsp.toPx()
                    }
                    .composed {
                        // composed lets the draw step be added only when isShowSlider is true;
                        // otherwise the 6-by-12 box stays in the layout but draws nothing.
                        if (isShowSlider) {
                            drawWithContent {
                                val w1 = 2.hsp.toPx()
                                val w2 = 1.5.hsp.toPx()
                                // White 1.5-unit edges flank a 4-unit black rounded core, starting
                                // at the box's left edge and running past its 6-unit width.
                                drawRect(
                                    Color.White,
                                    topLeft = Offset(0f, 0f),
                                    size = Size(w2, size.height)
                                )
                                drawRoundRect(
                                    Color.Black,
                                    topLeft = Offset(w2, 0f),
                                    size = Size(4.hsp.toPx(), size.height),
                                    cornerRadius = CornerRadius(w1, w1)
                                )
                                drawRect(
                                    Color.White,
                                    topLeft = Offset(w2 + 4.hsp.toPx(), 0f),
                                    size = Size(w2, size.height)
                                )
                            }
                        } else {
                            // The receiver is returned unchanged, so a hidden slider adds no
                            // drawing.
                            this
                        }
                    }
            )
        }
        if (isShowNumber) {
            5.vSpacer()
            // The measurer is remembered only while numbers are shown, because the call sits
            // inside this branch.
            val textMeager = rememberTextMeasurer()
            Canvas(mdf.fillMaxWidth().height(14.vsp)) {
                val color = "#FF181939".xComposeColor.copy(alpha = 0.4f)
                // Each label starts 6 units left of its threshold's boundary, using the same
                // truncated percentages as the bar. On a 300px width with the defaults, "100"
                // starts near 60px and "200" near 120px, each minus 6 units.
                val pw1 = size.width * s1P * 1f / 100f - 6.hsp.toPx()
                val pw2 = size.width * s2P * 1f / 100f - 6.hsp.toPx()
                drawText(
                    textMeager,
                    text = s1.toInt().toString(),
                    topLeft = Offset(pw1, 0f),
                    style = TextStyle(
                        color = color, fontSize = 10.fsp
                    )
                )
                // The labels show the raw thresholds truncated to integers, so 100f prints as
                // "100", not as the percentage.
                drawText(
                    textMeager,
                    text = s2.toInt().toString(),
                    topLeft = Offset(pw2, 0f),
                    style = TextStyle(
                        color = color, fontSize = 10.fsp
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun GoodDetailInfoViewsPreview() {
    // Renders the full card on the development background color for the design preview.
    DefaultFrame(bgColor = AppStyle.devColor) {
        GoodCheckGraphView()
    }
}
