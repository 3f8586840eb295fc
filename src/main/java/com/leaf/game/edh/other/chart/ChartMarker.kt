/*
 * Styles the chart's tap marker in the app colours and builds its text from the touched point.
 */
package com.leaf.game.edh.other.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.leaf.game.edh.config.AppStyle
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

/**
 * Marker for LineChartOne: a dot on the point and a tip reading "date value unit", the date
 * coming from _xNumDateFun for the entry's x.
 */
@Composable
internal fun rememberMarker(centerTipText: String, _xNumDateFun: (Int) -> String): Marker {
    val label = textComponent(
        color = AppStyle.white,
        background = shapeComponent(Shapes.pillShape, AppStyle.primaryColor),
        padding = dimensionsOf(8.dp, 4.dp),
    )
    val indicator = shapeComponent(Shapes.pillShape, AppStyle.primaryColor)
    // Rebuilt only when a style component, the unit text or the date function changes. A new
    // lambda passed on every recomposition would therefore rebuild the marker each time.
    return remember(label, indicator, centerTipText, _xNumDateFun) {
        MarkerComponent(label, indicator, null).apply {
            indicatorSizeDp = 8f
            labelFormatter = MarkerLabelFormatter { markedEntries, _ ->
                val entry = markedEntries.firstOrNull()?.entry
                // Only the first marked entry is read, and an empty list gives an empty label.
                // With x 3.0, y 5.2 and unit "kg", the text is the date for 3, a space, then
                // "5.2kg", with no space before the unit.
                if (entry == null) "" else "${_xNumDateFun(entry.x.toInt())} ${entry.y}$centerTipText"
            }
        }
    }
}
