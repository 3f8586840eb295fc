/*
 * Paints the selected card background as a rounded body with a small downward triangle at the
 * bottom center, both filled with one colour so they read as a single speech-bubble shape.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xComposeColor

/**
 * @Description 检测打分 已选择状态Drawer
 */

class DetectCardSelectedDrawer( private val selectColor: Color?) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            val corner = 12.hsp.toPx();
            // A null selectColor falls back to the fixed teal default.
            val color = selectColor ?: "#FF12CCB4".xComposeColor
            val centerX = size.width / 2
            val arrowSize = 5.hsp.toPx()
            // The body ends at height - arrowSize + 1, so it overlaps the triangle's base by 1 px
            // and no gap shows between the two shapes.
            drawRoundRect(
                color,
                size = Size(size.width, size.height - arrowSize + 1),
                cornerRadius = CornerRadius(corner, corner)
            )
            // Downward-pointing triangle at the bottom center
            val path = Path().apply {
                // Dividing by about √2 sets the half-width of the base: for arrowSize 10 px, diff
                // ≈ 7.07, giving a base about 14.1 px wide and a tip 10 px below it.
                val diff = arrowSize / 1.414f
                moveTo(centerX - diff, size.height - arrowSize)
                lineTo(centerX + diff, size.height - arrowSize)
                lineTo(centerX, size.height)
                close()
            }
            drawPath(path, color)
        }
    }
}
