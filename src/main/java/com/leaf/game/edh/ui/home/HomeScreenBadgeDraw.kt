package com.leaf.game.edh.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp

// Draws a red dot near the top-right corner when a badge should be shown
internal class HomeScreenBadgeDraw(
    private val showBadge: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val r = with(p1) { 4.hsp.toPx() }
        if (showBadge) {
            // Centre x is width − 2r − 3hsp, so the dot ends r + 3hsp from the edge. With width
            // 100, r 8 and a 6 gap, x is 78.
            val x = p1.size.width - 2 * r - with(p1) { 3.hsp.toPx() }
            val y = with(p1) { 15.vsp.toPx() }
            p1.drawCircle(
                Color.Red, r, Offset(x, y)
            )
        }
    }
}
