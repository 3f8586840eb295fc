/*
 * Draws a seek bar on a Canvas and turns taps and horizontal drags into values within range.
 * SeekerColors and SeekerDimensions hold the look, and SeekerDefaults builds them with defaults.
 * While a finger drags, the value under it is kept in local state and drawn instead of value;
 * lifting the finger reports it and clears it. Values map to a fraction of the width through the
 * range's span. The caller owns value and must update it from the callbacks for the bar to stay at
 * a new position.
 */
package com.leaf.composelib.widget.seeker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class SeekerColors(
    val progressColor: Color,
    val trackColor: Color,
    val thumbColor: Color,
    val readAheadColor: Color,
)

@Immutable
data class SeekerDimensions(
    val trackHeight: Dp,
    val thumbRadius: Dp,
    val progressHeight: Dp,
    val readAheadHeight: Dp,
    val cornerRadius: Dp,
)

object SeekerDefaults {
    fun seekerColors(
        progressColor: Color = Color.White,
        trackColor: Color = Color(0x33FFFFFF),
        thumbColor: Color = Color.White,
        readAheadColor: Color = Color(0x66FFFFFF),
    ) = SeekerColors(progressColor, trackColor, thumbColor, readAheadColor)

    /**
     * The bar heights default to the track height and the corner to half of it. For example, 4.dp
     * gives a 2.dp corner, so the ends are fully round.
     */
    fun seekerDimensions(
        trackHeight: Dp = 4.dp,
        thumbRadius: Dp = 6.dp,
        progressHeight: Dp = trackHeight,
        readAheadHeight: Dp = trackHeight,
        cornerRadius: Dp = trackHeight / 2,
    ) = SeekerDimensions(trackHeight, thumbRadius, progressHeight, readAheadHeight, cornerRadius)
}

/**
 * A seek bar: a track, the read-ahead part, the progress and a thumb. Dragging or tapping moves
 * the thumb; [onValueChange] follows the finger and [onValueChangeFinished] gets the value where
 * the finger is lifted. While not dragging the bar shows [value].
 */
@Composable
fun Seeker(
    modifier: Modifier = Modifier,
    value: Float,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    readAheadValue: Float = range.start,
    enabled: Boolean = true,
    onValueChange: (Float) -> Unit = {},
    onValueChangeFinished: (Float) -> Unit = {},
    colors: SeekerColors = SeekerDefaults.seekerColors(),
    dimensions: SeekerDimensions = SeekerDefaults.seekerDimensions(),
) {
    // Non-null only while a drag is in progress.
    var dragValue by remember { mutableStateOf<Float?>(null) }
    // The gesture blocks are keyed only on range, so these let them call the latest callbacks
    // without restarting the gestures.
    val onChange by rememberUpdatedState(onValueChange)
    val onFinished by rememberUpdatedState(onValueChangeFinished)
    // An empty or reversed range uses a span of 1, so nothing is divided by zero.
    val span = (range.endInclusive - range.start).takeIf { it > 0f } ?: 1f
    fun fraction(v: Float) = ((v - range.start) / span).coerceIn(0f, 1f)
    // For example, on a width of 200 with range 0..10, x=50 gives 2.5. An x past either edge
    // clamps to the range ends, and a zero width counts as 1.
    fun valueAt(x: Float, width: Int) =
        range.start + span * (x / width.coerceAtLeast(1)).coerceIn(0f, 1f)

    // When disabled, no pointer input is attached and the bar only draws.
    val gestures = if (!enabled) Modifier else Modifier
        .pointerInput(range) {
            // A tap reports the same value as both change and finish, and leaves dragValue alone.
            detectTapGestures { offset ->
                val v = valueAt(offset.x, size.width)
                onChange(v)
                onFinished(v)
            }
        }
        .pointerInput(range) {
            // Ending a drag reports the last drag value and clears it, so the bar shows value
            // again. A cancel clears it without reporting a finish.
            detectHorizontalDragGestures(
                onDragStart = { offset -> dragValue = valueAt(offset.x, size.width).also { onChange(it) } },
                onDragEnd = { dragValue?.let { onFinished(it) }; dragValue = null },
                onDragCancel = { dragValue = null },
            ) { change, _ ->
                dragValue = valueAt(change.position.x, size.width).also { onChange(it) }
            }
        }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensions.thumbRadius * 2)
            .then(gestures)
    ) {
        val centerY = size.height / 2
        val corner = CornerRadius(dimensions.cornerRadius.toPx())
        // Every bar starts at x=0, is centered vertically, and has a width that is a fraction of
        // the full width.
        fun bar(color: Color, end: Float, height: Dp) {
            val h = height.toPx()
            drawRoundRect(color, Offset(0f, centerY - h / 2), Size(size.width * end, h), corner)
        }
        val shown = fraction(dragValue ?: value)
        // Later draws cover earlier ones: track, then read-ahead, then progress, then the thumb.
        bar(colors.trackColor, 1f, dimensions.trackHeight)
        bar(colors.readAheadColor, fraction(readAheadValue), dimensions.readAheadHeight)
        bar(colors.progressColor, shown, dimensions.progressHeight)
        drawCircle(colors.thumbColor, dimensions.thumbRadius.toPx(), Offset(size.width * shown, centerY))
    }
}
