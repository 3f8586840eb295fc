/*
 * Compose Modifier extensions for drawing and input: a diffuse shadow painted through an Android
 * framework Paint shadow layer, a rounded background filled with an angled linear gradient, and
 * helpers for clipping, background, height, corner rounding and a toolbar shadow. The click
 * helpers drop the ripple and, when debounce is on, pass the handler through
 * appComposeViewModel.debounceClick. Helpers that take an enable flag return the receiver chain
 * unchanged when the flag is false.
 */
package com.leaf.composelib.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.leaf.composelib.vm.appComposeViewModel
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * 设置弥散阴影
 *
 * [xShadow]
 */
fun Modifier.xShadow(
    color: Color = Color.Black,// 阴影颜色
    alpha: Float = 0.07f,//透明度
    borderRadius: Dp = 0.dp,//角圆
    offsetX: Dp = 1.dp,
    offsetY: Dp = 1.dp,
    blurRadius: Dp = 2.dp,//阴影头部范围
    spread: Dp = 0.dp, //扩散范围
    enabled: Boolean = true
) = if (enabled) this.drawBehind {
    //设置颜色
    val transparent = color.copy(alpha = 0f).toArgb()
    val shadowColor = color.copy(alpha = alpha).toArgb()
    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The fill colour is fully transparent, so the rounded rectangle itself is invisible and
        // only the shadow that setShadowLayer casts from it shows up, tinted with shadowColor and
        // moved by the offsets.
        frameworkPaint.color = transparent
        frameworkPaint.setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The spread scale is applied between save and restore, so the scale never affects
        // anything drawn after this modifier.
        it.save()
        // With zero or negative spread no scale is applied, and the shadow matches the node's own
        // size.
        if (spread > 0.dp) {
            it.scale(
                sx = calcSpreadScale(spread.toPx(), size.width),
                sy = calcSpreadScale(spread.toPx(), size.height),
                pivotX = center.x,
                pivotY = center.y
            )
        }
        it.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint
        )
        it.restore()
    }
} else this

/**
 * Returns the factor that grows a dimension by spread on each side, which equals (size + 2 *
 * spread) / size. For example, spread 10 on width 100 gives 1.2, so scaling about the center
 * yields 120, with 10 added at each edge.
 */
private fun calcSpreadScale(spread: Float, size: Float) = (spread / size) * 2 + 1

/**
 * [xShape]
 */
fun Modifier.xShape(
    isEnable: Boolean = true,
    shape: Shape
) = composed {
    if (isEnable) {
        clip(shape = shape)
    } else this
}

/**
 * [xColor]
 */
fun Modifier.xColor(
    color: Color? = null,
    shape: Shape,
    isEnable: Boolean = color != null,
) = composed {
    if (isEnable) {
        // isEnable defaults to color != null. If a caller passes isEnable = true with a null
        // color, the !! throws.
        background(color = color!!, shape = shape)
    } else this
}

/**
 * 高度
 *
 * max > 0 高度在 [h,max] 之间取值
 * max <= 0 && h > 0 高度为 h
 * max <= 0 && h <= 0 高度不限制
 */
fun Modifier.xHeight(
    h: Int,
    max: Int = 0//max 输入0会修改为固定尺寸, 大于0时会在h和max间取值
) = composed {
    // For example, h=40, max=80 bounds the height to the range 40..80. h=40, max=0 fixes the
    // height at 40. h=0, max=0 appends the empty Modifier, so the height is left free.
    if (max > 0) {
        heightIn(h.vsp, max.vsp)
    } else then(if (h > 0) Modifier.height(h.vsp) else Modifier)
}

/**
 * [xClickable]
 */
fun Modifier.xClickable(
    isEnable: Boolean = true,
    isDebounce: Boolean = true,
    onClick: () -> Unit
) = composed {
    val sizeRef = remember {
        mutableStateOf(0f)
    }
    if (isEnable) {
        // The remembered interaction source and null indication give a click with no ripple.
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = remember(isDebounce, onClick) {
                {
                    // Debounce is decided on each click, and remember(isDebounce, onClick)
                    // rebuilds this lambda only when either key changes.
                    if (!isDebounce) onClick() else appComposeViewModel.debounceClick(onClick)
                }
            },
        ).onSizeChanged(remember(sizeRef) { { sizeRef.value = it.height * .5f } })
            .focusable(enabled = false)
    } else this
}


fun Modifier.cardBlueBrush() = composed {
    val gradient = listOf(
        Color(0xFF0196FD).copy(alpha = 1.0f),
        Color(0xFF53B8F6).copy(alpha = 1.0f)
    )
    // Two opaque blues, 30 degrees apart from the x axis, with y pointing down, so the gradient
    // runs toward the lower right.
    angledGradientBackground(gradient, 30f)
}

fun Modifier.angledGradientBackground(colors: List<Color>, degrees: Float) = this.clip(
    RoundedCornerShape(8.hsp)
).then(
    drawBehind {
        val width = size.width
        val height = size.height
        // Angle of the diagonal
        val diagonal = kotlin.math.atan2(height.toDouble(), width.toDouble()).toFloat()
        // Nothing is drawn for a degenerate size
        if (diagonal == 0f || diagonal == (PI / 2).toFloat()) return@drawBehind
        // Angle normalized into [0, 2π)
        val angleRad = ((degrees % 360).let { if (it < 0f) it + 360 else it } * PI / 180).toFloat()
        // This picks which edge a ray from the center at angleRad reaches first, so that z / 2 is
        // the distance from the center to that edge. For a 100x100 box at 30°, the diagonal is
        // π/4, so the right side is chosen: z = 100 / cos30 ≈ 115.5, x = 50 and y ≈ 28.9, which
        // runs the gradient from (0, 21.1) to (100, 78.9).
        val angleSin = sin(angleRad)
        val angleCos = cos(angleRad)
        // Compute the distance to the edge hit by the gradient line
        val z = when {
            angleRad in 0f..diagonal || angleRad.toDouble() in 2 * PI - diagonal..2 * PI -> width / angleCos // Right side
            angleRad in diagonal..(PI - diagonal).toFloat() -> height / angleSin // Bottom side
            angleRad.toDouble() in PI - diagonal..PI + diagonal -> width / -angleCos // Left side
            angleRad.toDouble() in PI + diagonal..2 * PI - diagonal -> height / -angleSin // Top side
            else -> { // Default
                // Default equation for a right angle triangle
                hypot(width, height)
            }
        }
        // Compute the end point
        val x = z * angleCos / 2f
        val y = z * angleSin / 2f
        // The full rectangle is filled, but the earlier clip to RoundedCornerShape(8.hsp) rounds
        // its corners.
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(center.x - x, center.y - y),
                end = Offset(center.x + x, center.y + y)
            ), size = size
        )
    }
)

/**
 * [xRadius] 通过 graphicsLayer 裁剪圆角
 */
fun Modifier.xRadius(
    size: Dp
) = composed {
    // Remembering the block keyed on size keeps the same lambda across recompositions until the
    // radius changes.
    val blurShadow: GraphicsLayerScope.() -> Unit = remember(size) {
        {
            shape = RoundedCornerShape(size)
            clip = true
        }
    }
    graphicsLayer(block = blurShadow)
}

/**
 * 顶部阴影
 */
fun Modifier.xToolbarShadow() = composed {
    //顶部阴影
    shadow(
        16.vsp,
        ambientColor = Color(0x14000000),
        spotColor = Color(0x14000000)
    )
}

/**
 * This click handler works like xClickable but does not track the node's size and does not append
 * focusable.
 */
fun Modifier.xNoRippleClickable(
    isEnable: Boolean = true,
    isDebounce: Boolean = true,
    onClick: () -> Unit
) = composed {
    if (isEnable) {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = remember(isDebounce, onClick) {
                {
                    // This is the same debounce choice as xClickable. Only the debounced path goes
                    // through appComposeViewModel.
                    if (!isDebounce) onClick() else appComposeViewModel.debounceClick(onClick)
                }
            },
        )
    } else this
}

/**
 * Short name for the empty [Modifier], the start of a modifier chain: mdf.fillMaxWidth()
 */
val mdf: Modifier = Modifier
