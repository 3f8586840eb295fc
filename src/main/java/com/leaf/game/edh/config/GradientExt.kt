/*
 * Helpers that draw gradient fills. xGradientBackground turns an angle into a unit direction and
 * spans the gradient over the box's extent along that direction, so the colours run edge to edge.
 * drawGradientCircle spreads a diagonal gradient across the circle's bounding square.
 */
package com.leaf.game.edh.config

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Linear gradient behind the content, angle in degrees as in Android's GradientDrawable
 * (0 left to right, 90 bottom to top, 270 top to bottom); isVertical runs it top to bottom
 * whatever the angle.
 */
fun Modifier.xGradientBackground(
    colors: List<Color>,
    angle: Float = 270f,
    cornerRadius: Dp = 0.dp,
    isVertical: Boolean = false,
): Modifier = drawBehind {
    val rad = Math.toRadians((if (isVertical) 270f else angle).toDouble())
    // Screen y grows downward, so the sine is negated: 90° gives (0, -1), which points up.
    val dir = Offset(cos(rad).toFloat(), -sin(rad).toFloat())
    // This is half the box's extent along dir. For a 200×100 box at 270°, dir is (0, 1) and half
    // is 50, so the stops fall at y 0 and y 100, the top and bottom edges.
    val half = (abs(size.width * dir.x) + abs(size.height * dir.y)) / 2
    drawRoundRect(
        brush = Brush.linearGradient(colors, center - dir * half, center + dir * half),
        cornerRadius = CornerRadius(cornerRadius.toPx())
    )
}

/**
 * Filled circle at center with a gradient across it; width is the radius in pixels
 * (callers pass it as radius or width).
 */
fun DrawScope.drawGradientCircle(
    colors: List<Color>,
    center: Offset,
    radius: Float = 0f,
    width: Float = radius,
) {
    drawCircle(
        brush = Brush.linearGradient(colors, center - Offset(width, width), center + Offset(width, width)),
        radius = width,
        center = center
    )
}
