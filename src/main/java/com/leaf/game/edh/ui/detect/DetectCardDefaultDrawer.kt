/*
 * Paints the unselected card background: a light grey rounded rectangle with 12 hsp corners that
 * stops short of the bottom edge and leaves the arrow strip empty.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.leaf.composelib.ext.hsp

/**
 * @Description 检测打分 默认Drawer
 */

 object DetectCardDefaultDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            val corner = 12.hsp.toPx();
            val color = Color(0xFFF6F6F6)
            val centerX = size.width / 2;
            val arrowSize = 5.hsp.toPx()
            // The height leaves out arrowSize but adds 1 px, the same body shape the selected
            // drawer uses, so a card does not change size when it switches state.
            drawRoundRect(
                color,
                size = Size(size.width, size.height - arrowSize + 1),
                cornerRadius = CornerRadius(corner, corner)
            )
        }
    }
}
