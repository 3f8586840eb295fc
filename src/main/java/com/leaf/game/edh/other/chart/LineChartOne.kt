/*
 * Draws a single-reading chart card in Compose. LineChartDark stacks three layers in ZStacks: a
 * Canvas that paints three horizontal colour bands split at the s1 and s2 thresholds, a column of
 * threshold labels placed using measured pixel heights, and a Vico Chart that plots one entry with
 * a persistent marker. The bands, the labels and the chart's fixed Y range all scale values
 * against total. X values 0..5 become dates counted from two days before date, so the reading at
 * x=2 falls on date itself. The remaining helpers build Vico axis-label and legend components from
 * the style constants.
 */
package com.leaf.game.edh.other.chart

import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.xFormat
import com.leaf.game.edh.view.ZStack
import com.leaf.mxbaselib.ext.xDecimalFmt
import com.patrykandpatrick.vico.compose.axis.axisLabelComponent
import com.patrykandpatrick.vico.compose.axis.horizontal.bottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.startAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.chart.line.lineSpec
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.component.shape.roundedCornerShape
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.legend.verticalLegend
import com.patrykandpatrick.vico.compose.legend.verticalLegendItem
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.legend.LegendItem
import com.patrykandpatrick.vico.core.legend.VerticalLegend
import org.joda.time.DateTime

/**
 * ARGB values written as Long literals; Color(Long) reads them as 0xAARRGGBB, so the leading FF
 * makes each colour fully opaque.
 */
private const val COLOR_1_CODE = 0xFFB983FF

private const val COLOR_2_CODE = 0xFF91B1FD

private const val COLOR_3_CODE = 0xFF8FDAFF

private const val COLOR_4_CODE = 0xFFFAB94D

internal val color1 = Color(COLOR_1_CODE)

internal val color2 = Color(COLOR_2_CODE)

private val color3 = Color(COLOR_3_CODE)

private val color4 = Color(COLOR_4_CODE)

/**
 * The order of this list sets the legend order, and each item's label is its index, so the items
 * read 0, 1 and 2.
 */
private val chartColors = listOf(color1, color2, color3)

private val startAxisLabelVerticalPaddingValue = 2.dp

private val startAxisLabelHorizontalPaddingValue = 8.dp

private val startAxisLabelMarginValue = 4.dp

private val startAxisLabelBackgroundCornerRadius = 4.dp

private val legendItemLabelTextSize = 12.sp

private val legendItemIconSize = 8.dp

private val legendItemIconPaddingValue = 10.dp

private val legendItemSpacing = 4.dp

private val legendTopPaddingValue = 8.dp

/**
 * Only the top inset is set; the other sides stay at zero.
 */
private val legendPadding: MutableDimensions = dimensionsOf(top = legendTopPaddingValue)



/**
 * One mutable instance is shared as both padding and margins by several axis title components, so
 * mutating it would change all of them at once.
 */
internal val dimensionsZero: MutableDimensions = dimensionsOf()

/**
 * With the defaults (value 6, s1 5, s2 105, total 150), the Y range is 0..150, the reading is
 * plotted at x=2, and the band boundaries sit at 5/150 and 105/150 of the background height.
 */
@Composable
fun LineChartDark(
    value:Float = 6f,
    s1:Float = 5f,
    s2:Float = 105f,
    total:Float=150f,
    date:DateTime = DateTime.now(),
    unit:String="umol/L",
){
    //λ 图表最大Y值
    val maxYNum = total * 1f
    //λ X轴起始日期
    val xDay_start = date.minusDays(2)
    //λ X轴数值转日期文本
    val xNumDateFun: (Int) -> String = { x ->
        val tempMDate = xDay_start.plusDays(x)
        tempMDate.xFormat("MM.dd").sText
    }
    //本次测量检测的日期,今天是几号
    val chartDay_this = date.dayOfYear
    // The single entry sits at x=2 because xDay_start is date minus two days. The axis therefore
    // reads x=0 as two days before date, x=2 as date, and x=5 as three days after it.
    val model = entryModelOf(2 to value)
    // The producer survives recomposition. LaunchedEffect(Unit) fills it only once, so later
    // changes to value do not reach it. The Chart below is given model directly rather than this
    // producer.
    val chartEntryModelProducer = remember { ChartEntryModelProducer() }
    // 首次组合时把数据写入 producer
    LaunchedEffect(Unit) { chartEntryModelProducer.setEntries(model.entries) }
    val txtMeasureText =rememberTextMeasurer()

    ZStack(
        Modifier.fillMaxWidth().padding(horizontal = 15.hsp).height(130.vsp),
    ){
        // This holds the Canvas height in pixels, as reported after layout. It starts at 0, so on
        // the first frame both threshold labels sit at the bottom until the layout pass updates it
        // and triggers recomposition.
        var _bgHeight by remember { mutableFloatStateOf(0f)  }
        // Only the s1 label is measured; the s2 label reuses this height because both use the same
        // font size.
        var txtHeight by remember { mutableStateOf(0)  }
        //λ 线条颜色
        val intPaintColor = Color(0xFFA3A3B0).copy(alpha = 0.6f)
        //λ 字体颜色
        val intTextColor = Color(0xFF181939).copy(alpha = 0.4f)

        // These are pixel heights of the thresholds above the bottom of the band area. For
        // example, a 300px height with total 150 puts s1=5 at 10px and s2=105 at 210px.
        val _verticalS1 = _bgHeight * (s1 / total)
        val _verticalS2 = _bgHeight * (s2 / total)
        // The start padding leaves room for the threshold labels, and the top and bottom padding
        // offset the bands. onGloballyPositioned comes after the padding and the clip, so
        // _bgHeight measures only the band area. drawBehind comes after the clip, so its
        // overflowing rectangles are trimmed to the rounded shape.
        Canvas(
            mdf.padding(start = 20.hsp, bottom = 15.vsp)
                .padding(top = 30.vsp).fillMaxSize()
                .clip(AppStyle.roundR12)
                .onGloballyPositioned { _bgHeight = it.size.height.times(1f) }
                .align(Alignment.BottomCenter)
                .drawBehind {

                    // At 0 the bands span the full width; the one offset is shared by all three
                    // rectangles.
                    val proCanvasClipX = 0.hsp.toPx()

                    // The top band runs from the top edge down to the s2 line. With 300px, s2=105
                    // and total=150, it is 300 − 210 = 90px tall.
                    drawRect(
                        color = "#FFFCEBE2".xComposeColor,
                        topLeft = Offset(proCanvasClipX, 0f),
                        size = Size(
                            width = size.width - proCanvasClipX,
                            height =  size.height - (size.height.times(s2 / total))
                        ),
                    )

                    // The middle band starts at the s2 line, but its height is the full height
                    // minus the s1 height, so it runs past the s1 line. In the 300px example it
                    // starts at 90 and is 290px tall. The next rectangle, drawn later, covers the
                    // part below s1.
                    drawRect(
                        color = "#FFE1F8F5".xComposeColor,
                        topLeft = Offset(proCanvasClipX, size.height - (size.height.times(s2 / total))),
                        size = Size(
                            width = size.width - proCanvasClipX,
                            height = size.height - (size.height.times(s1 / total))
                        ),
                    )
                    // The bottom band starts at the s1 line (290px in the example) and is given
                    // the full height. The clip trims the overflow, and because it is drawn last
                    // it paints over the middle band below the s1 line.
                    drawRect(
                        color = "#FFFFF4DF".xComposeColor,
                        topLeft = Offset(proCanvasClipX, size.height - (size.height.times(s1 / total))),
                        size = Size(
                            width = size.width - proCanvasClipX,
                            height = size.height
                        ),
                    )
                }
                .fillMaxSize()
        ){
            // 背景色块由 drawBehind 绘制
        }
        // This is a 30-wide label column at the bottom start. It is shifted left 8 so the labels
        // sit partly in the Canvas's 20 start padding, beside the band edges.
        ZStack(
            mdf.width(30.hsp).align(Alignment.BottomStart)
                .fillMaxSize()
                .graphicsLayer {
                    translationX = -8.hsp.toPx()
                }
        ) {
            // The label is bottom-aligned, then moved up in three parts: −_verticalS1 reaches the
            // threshold height, −15.vsp matches the Canvas bottom padding, and −txtHeight/2
            // centres the text on the boundary line. For example, with _verticalS1 at 10px and
            // txtHeight at 30px, it rises 10 + 15 more px beyond the padding offset.
            MyCustomText(text = s1.toInt().sText,
                fontSize = 12, color = intTextColor,
                modifier = mdf.align(Alignment.BottomEnd)
                    .onGloballyPositioned { _coordinates ->
                        txtHeight = _coordinates.size.height
                    }
                    .padding(end = 5.vsp)
                    .graphicsLayer {
                        translationY = (-_verticalS1 - 15.vsp.toPx() - (txtHeight / 2f))
                    }
            )
            // The same placement is used with the s2 height. It depends on txtHeight reported by
            // the s1 label.
            MyCustomText(text = s2.toInt().sText,
                fontSize = 12, color = intTextColor,
                modifier = mdf.align(Alignment.BottomEnd)
                    .padding(end = 5.vsp)
                    .graphicsLayer {
                        translationY = (-_verticalS2 - 15.vsp.toPx() - (txtHeight / 2f))
                    }
            )
        }

        // The same marker instance is used both as the persistent marker at the reading and as the
        // chart's touch marker. It receives unit and the x-to-date formatter.
        val marker = rememberMarker(centerTipText = unit, _xNumDateFun = xNumDateFun)
        //λ 关键绘制部分
        ZStack(
            mdf
        ) {

            // The fixed X range 0..5 gives six day slots around the reading. The minimum −0
            // evaluates to 0f.
            val _max_x = 5
            val _min_x = 0
            // The Y range is fixed to 0..total, the same scale the bands and labels use, so the
            // plotted value is measured against the same thresholds. The persistent marker key 2f
            // matches the entry's x, so the marker stays shown at the reading. remember(marker)
            // rebuilds that map only when marker changes.
            Chart(
                 chart = lineChart(
                    lines = listOf(
                        lineSpec(lineColor = intPaintColor, lineThickness = 0.5.hsp, lineBackgroundShader = null),
                    ),
                    persistentMarkers = remember(marker) { mapOf(2f to marker) },
                    spacing = 0.hsp,
                    axisValuesOverrider = AxisValuesOverrider.fixed(
                        minX = -_min_x * 1f,
                        maxX = _max_x * 1f,
                        minY = 0f,
                        maxY = maxYNum,
                    )
                ),
                 model = model,
                 modifier = mdf.fillMaxSize(),
                 startAxis = startAxis(
                    label = null,
                    guideline= null,
                    valueFormatter = object : AxisValueFormatter<AxisPosition.Vertical.Start> {
                        override fun formatValue(
                            value: Float,
                            chartValues: ChartValues): CharSequence {
                            return value.xDecimalFmt(2).toString()
                        }
                    },
                    tick = null,
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
                    verticalLabelPosition = VerticalAxis.VerticalLabelPosition.Center,
                    title = null,
                    axis = null,
                    titleComponent = textComponent(color = Color.Black,
                        background = shapeComponent(Shapes.pillShape, color1),
                        padding = dimensionsZero, margins = dimensionsZero),
                ),
                bottomAxis = bottomAxis(
                    label = textComponent(color = Color.Black),
                    guideline= null,
                    valueFormatter = object : AxisValueFormatter<AxisPosition.Horizontal.Bottom> {
                        // value.toInt() truncates any fractional x, so each axis position maps to
                        // whole days counted from xDay_start.
                        override fun formatValue(
                            value: Float,
                            chartValues: ChartValues): CharSequence {
                            return xNumDateFun(value.toInt())
                        }
                    },
                    tick = null,
                    title = null,
                    axis = null,
                    titleComponent = textComponent(
                        color = Color.White,
                        textSize = 20.fsp, background =
                        shapeComponent(shape = Shapes.pillShape, color = color2),
                        padding = dimensionsZero, margins = dimensionsZero),
                ),
                 marker = marker
            )

        }

    }


}

/**
 * 起始(Y)轴Label的样式
 */
@Composable
private fun rememberStartAxisLabel(): TextComponent {
    // This builds a black axis label on a rounded color4 background, with padding and margins
    // taken from the startAxisLabel constants.
    return axisLabelComponent(
        color = Color.Black,
        background =  shapeComponent(
            shape = Shapes.roundedCornerShape(startAxisLabelBackgroundCornerRadius),
            color = color4,
        ),
        verticalPadding = startAxisLabelVerticalPaddingValue,
        horizontalPadding = startAxisLabelHorizontalPaddingValue,
        verticalMargin = startAxisLabelMarginValue,
        horizontalMargin = startAxisLabelMarginValue,
    )
}

/**
 * This builds one pill-shaped legend icon per entry in chartColors. Each label is the item's index
 * in monospace text, coloured with the current chart style's axis label colour.
 */
@Composable
private fun rememberLegend(): VerticalLegend {
    val legendItems: List<LegendItem> =
        chartColors.mapIndexed { index, color ->
            verticalLegendItem(
                icon = shapeComponent(Shapes.pillShape, color),
                label = textComponent(
                    typeface = Typeface.MONOSPACE,
                    color = currentChartStyle.axis.axisLabelColor,
                    textSize = legendItemLabelTextSize),
                labelText = index.toString(),
            )
        }
    return verticalLegend(
        items = legendItems,
        padding = legendPadding,
        iconSize = legendItemIconSize,
        iconPadding = legendItemIconPaddingValue,
        spacing = legendItemSpacing,
    )
}

/**
 * The preview wraps an empty Column in DefaultFrame, so it renders only the frame and no chart.
 */
@Composable
@Preview(showBackground = true)
fun LineChartPreview() {
    DefaultFrame {
       Column{
        }
    }
}
