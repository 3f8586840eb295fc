/*
 * A toggle switch for Compose, drawn as a rounded track with a white circular knob that slides and
 * recolors between unchecked and checked. Its own remembered state is seeded from isChecked,
 * resynced whenever isChecked changes, and flipped by taps, which also report the new value
 * through onCheckChanged. A single transition keyed on that state drives both the track color and
 * the knob offset, so the two animate together with the same tween.
 */
package com.leaf.composelib.view

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.xNoRippleClickable

@Composable
fun JCSwitch(
    modifier: Modifier = Modifier,
    enabledColors: List<Color> = listOf(MaterialTheme.colorScheme.primary),
    disabledColor: Color = Color.LightGray,
    size: Dp = 50.dp,
    isChecked: Boolean = false,
    onCheckChanged: (Boolean) -> Unit
) {
    // Remembered once, so a later different size argument does not resize the switch.
    val sizeState = remember {
        mutableStateOf(size)
    }
    val switchState = remember {
        mutableStateOf(if (isChecked) SwitchState.IS_ENABLED else SwitchState.NOT_ENABLED)
    }
    // State starts from isChecked. Only a change of isChecked resyncs it.
    LaunchedEffect(isChecked) {
        switchState.value = if (isChecked) {
            SwitchState.IS_ENABLED
        } else {
            SwitchState.NOT_ENABLED
        }
    }
    // Remembered once, so the animated track keeps the first disabledColor, while the knob border
    // below reads the current parameter.
    val disabledColorState = remember{
        mutableStateOf(disabledColor)
    }
    val enabledColorState = remember {
        // first() throws on an empty list, and with a single color first and last match, so the
        // checked gradient has one color.
        mutableStateOf(enabledColors.first())
    }
    // The target follows switchState, so both a tap and an isChecked change animate from wherever
    // the previous animation currently is.
    val transition = updateTransition(switchState.value, label = "SwitchState")
    val bgColor by transition.animateColor(
        transitionSpec = { tween() },
        label = ""
    ) { switchStateValue ->
        if (switchStateValue == SwitchState.IS_ENABLED) {
            enabledColorState.value
        } else {
            disabledColorState.value
        }
    }
    val clickable = Modifier
        .xNoRippleClickable {
            // The callback runs before the new state is stored and gets the opposite of the
            // pre-tap state, for example an unchecked tap calls onCheckChanged(true) and then sets
            // IS_ENABLED; the switch flips even if the caller never updates isChecked.
            switchState.value = if (switchState.value == SwitchState.NOT_ENABLED) {
                onCheckChanged(true)
                SwitchState.IS_ENABLED
            } else {
                onCheckChanged(false)
                SwitchState.NOT_ENABLED
            }
        }
    // The caller's modifier goes to the inner track, not to this box, which only clips taps and
    // drawing to a pill shape; RoundedCornerShape(100) means corners of 100 percent.
    Box(
        modifier = Modifier
            .then(clickable)
            .testTag("CLICK_BOX")
            .graphicsLayer {
                shape = RoundedCornerShape(100)
                clip = true
            }
    ) {
        // Track: checked state fades from the animated color into the last enabled color
        BoxWithConstraints(
            modifier = modifier
                .width(sizeState.value - 3.dp)
                .height(sizeState.value / 2)
                .background(
                    Brush.horizontalGradient(
                        colors = if (switchState.value == SwitchState.IS_ENABLED) {
                            listOf(bgColor, enabledColors.last())
                        } else {
                            listOf(bgColor, bgColor)
                        },
                        startX = 0f,
                        endX = Float.POSITIVE_INFINITY,
                        tileMode = TileMode.Mirror
                    ),
                    RoundedCornerShape(100)
                ),
            contentAlignment = Alignment.CenterStart,
            propagateMinConstraints = false
        ) {
            // With the default 50.dp size and no width override, the track is 47.dp wide and 25.dp
            // tall, so circleSize is 23.5.dp.
            val circleSize = maxWidth / 2
            val xOffset by transition.animateDp(
                transitionSpec = { tween() },
                label = "xOffset"
            ) { state ->
                when (state) {
                    SwitchState.NOT_ENABLED -> 0.dp
                    // For 47.dp width this is 47 - 23.5 = 23.5.dp, putting the knob's right edge
                    // at the track end.
                    SwitchState.IS_ENABLED -> maxWidth - circleSize
                }
            }
            // The thin outline only shows while unchecked.
            val circleBorderStroke = BorderStroke(
                width = if (switchState.value == SwitchState.NOT_ENABLED) 0.5.dp else 0.dp,
                color = disabledColor
            )

            // Padding after size and offset insets the visible knob by 3.dp inside its slot,
            // giving a 17.5.dp circle for the default size.
            Surface(
                modifier = Modifier
                    .size(circleSize)
                    .offset(x = xOffset, y = 0.dp)
                    .padding(3.dp),
                shape = RoundedCornerShape(100),
                color = Color.White,
                border = circleBorderStroke,
                shadowElevation = 3.dp,
                content = {}
            )

        }
    }

}

/** State of [JCSwitch]: IS_ENABLED is checked, NOT_ENABLED unchecked. */
enum class SwitchState { IS_ENABLED, NOT_ENABLED }
