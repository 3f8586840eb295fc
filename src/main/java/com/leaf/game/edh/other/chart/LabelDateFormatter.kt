/*
 * Marker label formatter that turns each marked entry's x value into text through dateFun and
 * joins the results with spaces.
 */
package com.leaf.game.edh.other.chart

import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

class LabelDateFormatter(
    val dateFun: (x: Int) -> String = { "" }
) : MarkerLabelFormatter {
    override fun getLabel(
        markedEntries: List<Marker.EntryModel>,
        chartValues: ChartValues
    ): CharSequence {
        return markedEntries.map {
            // x is truncated to Int, so 4.7 passes 4; the default dateFun returns empty text.
            dateFun(it.entry.x.toInt())
        }.joinToString(" ")
    }
}
