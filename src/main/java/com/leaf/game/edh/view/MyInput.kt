/*
 * Builds two Modifier border decorations sized through the hsp extension. One is a solid rounded
 * outline made with Compose's border. The other is a dashed rounded outline drawn by hand on the
 * canvas behind the content. Both wrap their work in composed, so the hsp conversion happens
 * during composition for each element that uses them.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xComposeColor

/**
 * When neither borderColor nor color is given, level chooses the fallback: level 0 uses one fixed
 * color and any other level uses the second.
 */
fun Modifier.xInputBorder(
    borderColor: Color? = null,
    level: Int = 0,
    thick: Number = 1.0f,
    radius: Dp = 12.hsp,
    // Other names callers use for the same settings; color stands in for borderColor, and
    // borderWidth or width, when given, win over thick.
    color: Color? = null,
    borderWidth: Number? = null,
    width: Number? = null,
): Modifier = composed {
    return@composed border(
        (borderWidth ?: width ?: thick).hsp,
        borderColor ?: color ?: (if (level == 0) "#FFD9D9D9".xComposeColor else "#FFEC5F2E".xComposeColor),
        RoundedCornerShape(radius)
    )
}

fun Modifier.xDashedBorder(
    borderColor: Color? = null,
    thick: Number = 1.0f,
    radius: Dp = 12.hsp
) = composed {
    // The converted stroke width is also the inset, so the rectangle spans from width to size
    // minus width on each axis; with thick 1, the outline sits one converted unit inside every
    // edge.
    val width = thick.hsp
    return@composed this.drawBehind {
        drawIntoCanvas {
            val paint = androidx.compose.ui.graphics.Paint().also { paint ->
                paint.strokeWidth = width.toPx()
                paint.color = borderColor ?: "FFD9D9D9".xComposeColor
                paint.style = androidx.compose.ui.graphics.PaintingStyle.Stroke
                // Dashes and gaps are each 10 pixels long, starting at phase 0.
                paint.pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
            }
            it.drawRoundRect(
                width.toPx(),
                width.toPx(),
                size.width - width.toPx(),
                size.height - width.toPx(),
                radius.toPx(),
                radius.toPx(),
                paint,
            )
        }
    }
}
