/*
 * Lays out one detection entry inside a column: a header showing the title and the value with its
 * unit, then a row with a small rounded gray pill beside a slider graph, then bottom spacing.
 * NotCheckTitleValueRow draws the header, and NotCheckGraphModifier lowers the slider by 3 units
 * through its onModifier hook. The header and the graph row both use the same 19-unit horizontal
 * inset, so their left edges line up.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.ui.mall.GraphSliderView
import com.leaf.game.edh.view.HStack

@Composable
fun ColumnScope.NotCheckGraphColumnContent(
    title: String,
    value: String,
    unit: String,
    percent: Float,
    s1: Float,
    s2: Float,
    total: Float,
) {
    vSpacer(9)
    HStack(
        mdf.fillMaxWidth().padding(horizontal = 19.hsp)
    ) {
        // The header shows the title and value only; it takes no status color.
        NotCheckTitleValueRow(title, value, unit)
    }

    vSpacer(7)

    Row(
        modifier = mdf
            .fillMaxWidth()
            .padding(horizontal = 19.hsp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The pill is 57 wide and 24 tall, filled with the gray at 10% alpha.
        HStack(
            mdf
                .background(
                    "#FF919294".xComposeColor.copy(0.1f),
                    RoundedCornerShape(13.5.hsp)
                )
                .width(57.hsp)
                .height(24.vsp),
        ) {
            // The pill's content comes from a lambda held elsewhere, which is called with this
            // stack's scope as its receiver.
            ComposableSingletons_DetectDetailScreenKt.lambda_6(this)
        }
        // Puts a 16-unit gap between the pill and the slider.
        hSpacer(16)

        val b = "#FFCBCBD1".xComposeColor
        val p = "#FF8C8C8C".xComposeColor
        // percent, s1, s2 and total go to the slider unchanged, and the number is off. The track and
        // middle band colors are fixed grays.
        GraphSliderView(percent, s1, s2, total, isShowNumber = false, abNormalColor = b, normalColor = p,
            onModifier = { NotCheckGraphModifier(this) })


    }
    // Adds 12 units of space below, before whatever follows in the column.
    vSpacer(12)
}
