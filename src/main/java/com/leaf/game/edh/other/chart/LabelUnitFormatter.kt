/*
 * Marker label formatter listing the marked entries' y values, space-separated, followed by the
 * unit and trailing spaces.
 */
package com.leaf.game.edh.other.chart

import com.leaf.composelib.ext.sText
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

class LabelUnitFormatter(val unit: String) : MarkerLabelFormatter {
    override fun getLabel(
        markedEntries: List<Marker.EntryModel>,
        chartValues: ChartValues
    ): CharSequence {
        return buildString {
            append(markedEntries.map {
                // toInt truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3 before sText.
                it.entry.y.toInt().sText
            }.joinToString(" "))
            append(unit)
            append("   ")
        }
    }
}
