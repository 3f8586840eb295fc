/*
 * Small Compose layout helpers that wrap Box, Surface, Spacer and AnimatedVisibility with preset
 * shapes, padding, sizing and alignment. MPadding scales its integer padding through hsp and lets
 * the caller append modifiers. MyCard builds separate background, size and clip modifiers, then
 * chains them one of two ways depending on whether inner padding is requested. VisibleBox shows or
 * hides content without animation, and no helper keeps state between calls.
 */
package com.leaf.composelib.view

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ui.MzThemeColors

@Composable
fun MzLoadingView() {

    Surface(
        shape = CircleShape,
        shadowElevation = 10.dp,
    ) {

    }

}

@Composable
fun MPadding(
    w: Int = 0,
    h: Int = 0,
    isCenter: Boolean = false,
    onModifier: (Modifier.() -> Modifier) = { this },
    content: @Composable BoxScope.() -> Unit,
) {

    // onModifier runs after padding, so anything it adds, such as a background, covers only the
    // inner padded area.
    Box(
        modifier = Modifier.padding(horizontal = w.hsp, vertical = h.hsp).onModifier(),
        contentAlignment = if (isCenter) Alignment.Center else Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun VisibleBox(b: Boolean, content: @Composable () -> Unit) {
    // With both transitions set to None, content appears and disappears at once when b changes.
    androidx.compose.animation.AnimatedVisibility(
        visible = b,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        content()
    }
}

@Composable
fun MyCard(
    w: Int = 0,
    h: Int = 0,
    radius: Float = 10f,
    color: Color = MzThemeColors.colorPrimary,
    pH: Int = 0,
    pV: Int = 0,
    border: BorderStroke? = null,
    onModifier: (Modifier.() -> Modifier)? = null,
    content: @Composable () -> Unit = {},
) {
    val shape = RoundedCornerShape(radius.dp)
    val cardModifier = Modifier.background(color, shape = shape)
    // The border uses the default rectangle shape, but the clip before it trims the border to the
    // rounded corners.
    val clipModifier = Modifier.clip(shape)
        .run {
            border?.let { this.border(it) } ?: this
        }
    val info =
        Modifier.wrapContentSize()
            .run {
                // When both w and h are positive, wrapContentSize is dropped for a new size
                // modifier. With w = 100 and h = 0, the chain becomes
                // wrapContentSize().width(100.dp) and the height follows the content.
                if (w > 0 && h > 0) {
                    Modifier.size(w.dp, h.dp)
                } else {
                    this
                }
            }
            .run {
                if (w > 0) {
                    this.width(w.dp)
                } else {
                    this
                }
            }
            .run {
                if (h > 0) {
                    this.height(h.dp)
                } else {
                    this
                }
            }
            .run {
                // The caller's modifiers come after sizing and before any card padding.
                onModifier?.let { this.it() } ?: this
            }

    // Only the sum is tested, so pH = 8 with pV = 0 still takes this branch. The padding sits
    // inside the sized bounds, and the background before it also fills the padded area.
    if (pH + pV > 0) {
        Surface(
            modifier = cardModifier.then(info.padding(horizontal = pH.dp, vertical = pV.dp)).then(clipModifier),
            color = color,
        ) {
            content()
        }
    } else {
        // Without padding, the inner Box fills the outer one and paints the same color and shape
        // behind the content.
        Box(modifier = cardModifier.then(info).then(clipModifier),
            contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier.background(color, shape).fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }

}

/** A vertical gap of height [h]. */
@Composable
fun HSpacer(h: Dp) {
    Spacer(modifier = Modifier.height(h))
}
