/*
 * Draws a measuring ruler: a header row with a title, the current value and its unit, and below it
 * a Canvas of 48 ticks spaced 0.2 units apart, so the chosen value sits under tick 24 in the
 * middle. RulerView only renders a fixed number. RulerViewSecond keeps the window start in Compose
 * state, shifts it on horizontal drags and reports the centre value through a callback. Both
 * derive the window start as value minus 4.8 (24 ticks × 0.2), draw one long labelled tick in
 * every five and overlay an accent marker at the centre; the preview shows the static version
 * inside HomeLayout.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.other.HomeLayout

/**
 * Static ruler that holds no state of its own, so the ticks and header change only when the caller
 * passes a new number.
 */
@Composable
fun RulerView(
    title: String = "身高",
    number: Float = 80f,
    unit: String = "cm",
) {
    val numberText = number.sText.xFloatFormat()
    val textMeasurer = rememberTextMeasurer()
    // The window starts 24 ticks × 0.2 below number, so for 80 the ticks run from 75.2 and tick 24
    // reads 80.0.
    val begin = number - 48 * 0.5f * 0.2f
    val lineColor = Color(0xFF181939).copy(alpha = 0.2f)
    val density = LocalDensity.current
    val span = 1.vsp
    // Converted once outside the Canvas so the baseline, ticks and marker share one stroke width
    // in pixels.
    val lineHeight = with(density) { span.toPx() }
    Column(
        modifier = mdf
            .fillMaxWidth()
            .height(104.vsp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ZStack(mdf
            .fillMaxWidth()) {
            MyBlackText(
                title, 12, 4, modifier = mdf.align(
                    Alignment.CenterStart
                ), alpha = 0.6f
            )
            Row(
                mdf.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                MyCustomText(
                    numberText,
                    19,
                    color = "#FFEC5F2E".xComposeColor,
                    fontWeight = FontWeight.SemiBold,
                )
                2.hSpacer()
                MyCustomText(
                    unit,
                    12,
                    color = "#FFEC5F2E".xComposeColor.copy(alpha = 0.6f),
                    fontWeight = FontWeight.SemiBold,
                )
                2.hSpacer()
            }
        }
        7.vSpacer()
        Canvas(
            modifier = mdf
                .fillMaxWidth()
                .fillMaxHeight()
        ) {  // 基准线
            // bedCo is the short tick length; descY, 2.5 times that, is where long ticks end, and
            // the label and marker positions are multiples of descY.
            val bedCo = 5.vsp.toPx()
            val descY = bedCo * 2.5f
            drawLine(
                color = lineColor,
                // 分隔线坐标
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = lineHeight
            )
            // 刻度线, 顺带文字
            for (x in 0 until 48) {
                // Ticks split the canvas width into 48 equal steps; the loop stops at 47, so no
                // tick is drawn at the right edge.
                val xX = size.width * x / 48
                drawLine(
                    color = lineColor,
                    // 分隔线坐标
                    start = Offset(xX, lineHeight / 2),
                    end = Offset(xX, lineHeight / 2 + bedCo),
                    strokeWidth = lineHeight
                )
                // A tick is long when its value divided by 0.2 and truncated leaves remainder 4
                // modulo 5, which gives one long tick in every five; the Float/Double arithmetic
                // plus truncation decides which index that is.
                if (((begin + x * 0.2) / 0.2).toInt() % 5 == 4) {
                    // 绘制长线
                    drawLine(
                        color = lineColor, start = Offset(xX, lineHeight / 2 + bedCo),
                        end = Offset(xX, lineHeight / 2 + descY), strokeWidth = lineHeight
                    )
                    // 绘制数字
                    val text = "${begin + x * 0.2}".xFloatFormat(1)
                    // This is the same tick value tested above, formatted to one decimal for the
                    // label.
                    val textStyle = TextStyle(color = lineColor, fontSize = 11.fsp)
                    val textInfo = textMeasurer.measure(text, textStyle)
                    // 线条旁边有个空闲
                    if (xX - (textInfo.size.width / 2) > (textInfo.size.width / 2)
                        && xX - (textInfo.size.width / 2) < size.width - textInfo.size.width
                    )
                        // The label is drawn only when its left edge is more than half a label
                        // width from the left and its right edge stays inside the canvas, so
                        // labels near either end are dropped instead of clipped.
                        drawText(
                            textMeasurer = textMeasurer,
                            text = text,
                            topLeft = Offset(
                                xX - (textInfo.size.width / 2), lineHeight / 2 + descY * 3
                            ),
                            style = textStyle
                        )
                }
                // The marker line is drawn only on tick 24, where number falls.
                if (x == (48 / 2)) {
                    // 绘制数据线
                    drawLine(
                        color = "#FFEC5F2E".xComposeColor,
                        start = Offset(xX, 0f),
                        end = Offset(xX, lineHeight / 2 + descY * 2),
                        strokeWidth = lineHeight * 2
                    )
                }
            }
        }
    }
}
/**
 * Draggable ruler whose window start lives in state, so the header, the ticks and onValueChanged
 * all follow the drag.
 */
@Composable
fun RulerViewSecond(
    title: String = "身高",
    initialNumber: Float = 80f,
    unit: String = "cm",
    onValueChanged: (Float) -> Unit = {},
) {
    val textMeasurer = rememberTextMeasurer()
    // begin is the value at tick 0; the displayed and reported value is always begin + 4.8.
    var begin by remember { mutableStateOf(initialNumber - 48 * 0.5f * 0.2f) }
    
    // Reset begin when initialNumber changes
    LaunchedEffect(initialNumber) {
        // Without this reset, remember would keep the old begin after the caller supplies a new
        // initialNumber.
        begin = initialNumber - 48 * 0.5f * 0.2f
    }

    val numberText = (begin + 48 * 0.5f * 0.2f).sText.xFloatFormat()

    // Report the value whenever the displayed text changes
    LaunchedEffect(numberText) {
        // Keyed on the formatted text, so it fires once on entry and then each time the shown
        // value changes, not on every recomposition.
        onValueChanged(begin + 48 * 0.5f * 0.2f)
    }


    var sWidth by remember {
        // Pixels per tick for the drag handler; 2 px is used until the Canvas has been laid out
        // and reports its real width.
        mutableStateOf(2f)
    }
    val lineColor = Color(0xFF181939).copy(alpha = 0.2f)
    val density = LocalDensity.current
    val span = 1.vsp
    val lineHeight = with(density) { span.toPx() }
    Column(
        modifier = mdf
            .fillMaxWidth()
            .height(104.vsp)
            .pointerInput(Unit) {
                // Holds the sub-tick remainder between drag events and across gestures, because it
                // lives outside detectHorizontalDragGestures for as long as this
                // pointerInput(Unit) block runs.
                var dragRest = 0f
                detectHorizontalDragGestures { change, dragAmount ->
                    change.consume()
                    // Drag is converted to whole ticks and the remainder is carried into the next
                    // drag event. Dragging right (positive) lowers
                    // the value by 0.2 per tick.
                    val dragTotal = dragRest + dragAmount
                    // With sWidth 10, a 25 px drag gives 2 ticks and leaves 5; a following 7 px
                    // totals 12, giving 1 tick and 2 left. toInt truncates toward zero, so −13
                    // gives −1 and leaves −3.
                    val changeBit = (dragTotal / sWidth).toInt()
                    dragRest = dragTotal - changeBit * sWidth
                    // The shift is skipped when begin would reach 0 or below, but dragRest has
                    // already been reduced, so that movement is not carried forward.
                    if (begin + changeBit * 0.2f * -1f > 0) {
                        begin += changeBit * 0.2f * -1f
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ZStack(mdf
            .fillMaxWidth()) {
            MyBlackText(
                title, 12, 4, modifier = mdf.align(
                    Alignment.CenterStart
                ), alpha = 0.6f
            )
            Row(
                mdf.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                MyCustomText(
                    numberText,
                    19,
                    color = "#FFEC5F2E".xComposeColor,
                    fontWeight = FontWeight.SemiBold,
                )
                2.hSpacer()
                MyCustomText(
                    unit,
                    12,
                    color = "#FFEC5F2E".xComposeColor.copy(alpha = 0.6f),
                    fontWeight = FontWeight.SemiBold,
                    modifier = mdf.graphicsLayer {
                        // graphicsLayer moves the unit up 2 vsp when drawn without changing the
                        // Row's layout.
                        translationY = -2.vsp.toPx()
                    }
                )
                2.hSpacer()
            }
        }
        7.vSpacer()
        Canvas(
            modifier = mdf
                .fillMaxWidth()
                .fillMaxHeight()
                .onGloballyPositioned {
                    // Feeds the per-tick pixel width back to the drag handler, which reads sWidth
                    // through its state delegate and so sees the updated value.
                    sWidth = it.size.width * 1f / 48
                }
        ) {  // 基准线
            val bedCo = 5.vsp.toPx()
            val descY = bedCo * 2.5f
            drawLine(
                color = lineColor,
                // 分隔线坐标
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = lineHeight
            )
            // 刻度线, 顺带文字
            for (x in 0 until 48) {
                val xX = size.width * x / 48
                // Every tick gets this short line. The long-tick test below adds 2x to begin×10
                // truncated and halves the sum, so begin 75.0 gives x + 375 and long, labelled
                // ticks at x = 0, 5, 10 reading 75.0, 76.0, 77.0.
                drawLine(
                    color = lineColor,
                    // 分隔线坐标
                    start = Offset(xX, lineHeight / 2),
                    end = Offset(xX, lineHeight / 2 + bedCo),
                    strokeWidth = lineHeight
                )
                // 绘制长线
                if (((x * 2 + (begin * 10).toInt()) / 2) % 5 == 0) {
                    // 绘制长线
                    drawLine(
                        color = lineColor, start = Offset(xX, lineHeight / 2 + bedCo),
                        end = Offset(xX, lineHeight / 2 + descY), strokeWidth = lineHeight
                    )
                    // 绘制数字
                    val text = "${begin + x * 0.2}"
                    val textInfo = textMeasurer.measure(
                        text.xFloatFormat(1),
                        TextStyle(color = lineColor, fontSize = 11.fsp)
                    )
                    // Unlike RulerView there is no edge check here, so the label is centred on its
                    // tick even when that places it partly outside the canvas.
                    drawText(
                        textMeasurer = textMeasurer, text = text.xFloatFormat(1),
                        // 对齐处理
                        topLeft = Offset(xX - (textInfo.size.width / 2), lineHeight / 2 + descY * 3),
                        style = TextStyle(color = lineColor, fontSize = 11.fsp),
                    )
                }
                // Tick 24 is the centre, where begin + 24 × 0.2 equals the value passed to
                // onValueChanged.
                if (x == (48 / 2)) {
                    // 绘制数据线
                    drawLine(
                        color = "#FFEC5F2E".xComposeColor,
                        start = Offset(xX, 0f),
                        end = Offset(xX, lineHeight / 2 + descY * 2),
                        strokeWidth = lineHeight * 2
                    )
                }
            }
        }
    }
}

/**
 * Preview of the static ruler with its default title, value 80 and unit.
 */
@Preview(showBackground = true)
@Composable
fun RulerViewsPreview() {
    HomeLayout {
        RulerView()
    }
}
