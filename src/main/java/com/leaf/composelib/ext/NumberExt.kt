/*
 * Number helpers for Compose sizing: fsp turns a number into sp with no scaling, while hsp and vsp
 * multiply it by ComposeLibApp.hScale or vScale before converting to dp. The spacer, line and
 * padding composables below take their widths and insets from these, so those sizes follow the
 * scale factors.
 */
package com.leaf.composelib.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ui.MzDivider
import com.leaf.composelib.ui.MzThemeColors

val Number.fsp: TextUnit
    get() = this.toDouble().sp

/**
 * Any Number is widened to Float first; with hScale 1.5, 12.hsp gives 18.dp.
 */
val Number.hsp: Dp
    get() = (this.toFloat() * ComposeLibApp.hScale).dp

val Number.vsp: Dp
    get() = (this.toFloat() * ComposeLibApp.vScale).dp

/**
 * Other names callers use for [hsp]: dp scaled by ComposeLibApp.hScale.
 */
val Number.hdp: Dp
    get() = hsp

val Number.mdp: Dp
    get() = hsp

val Number.sdp: Dp
    get() = hsp

/**
 * Same as [fsp]: text size not scaled.
 */
val Number.csp: TextUnit
    get() = fsp

@Composable
fun Number.hSpacer() {
    Spacer(Modifier.width(this.hsp))
}

@Composable
fun Number.vSpacer() {
    MzDivider(this.toDouble())
}

/**
 * The same spacers called as plain functions: hSpacer(12), vSpacer(h = 10).
 */
@Composable
@JvmName("hSpacerOf")
fun hSpacer(w: Number) = w.hSpacer()

@Composable
@JvmName("vSpacerOf")
fun vSpacer(h: Number) = h.vSpacer()

@Composable
fun Number.hLine(color: Color = MzThemeColors.lineGray) {
    Spacer(
        Modifier
            .width(this.vsp)
            .height(1.dp)
            .background(color)
    )
}

// 全宽细线, hasPadding 时左右各留 16.hsp
@Composable
fun MyhLine(
    color: Color = Color(0xFFDDDEE0),
    hasPadding: Boolean = true
) {
    Spacer(
        Modifier
            .fillMaxWidth()
            .composed {
                // padding comes before height and background, so with hasPadding the 0.5dp
                // coloured strip is inset 16.hsp from each side instead of filling the margin.
                if (hasPadding) {
                    padding(horizontal = 16.hsp)
                } else {
                    this
                }
            }
            .height(0.5f.dp)
            .background(color)
    )
}

@Composable
fun Int.xComposeColorValue() = colorResource(this)

@Composable
fun MPadding(
    w: Int = 0,
    h: Int = 0,
    align: Alignment = Alignment.TopStart,
    onModifier: Modifier.() -> Modifier = { this },
    content: @Composable () -> Unit
) {
    // Both insets use hsp, so vertical padding also follows hScale; with hScale 2, w = 10 gives
    // 20.dp left and right. onModifier is chained after padding, so what it adds applies inside
    // the inset.
    val modifier = Modifier.padding(horizontal = w.hsp, vertical = h.hsp).onModifier()

    // align is passed as the Box's content alignment, placing content within the padded area.
    Box(modifier, align) {
        content()
    }
}
