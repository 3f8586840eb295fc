/*
 * Draws a full-screen shade with a rounded square window for a scanner screen. An empty square box
 * is laid out first, and its position is stored in frameBound. The outer box's drawBehind then
 * reads frameBound to place the rounded hole inside the shaded area. Because frameBound is Compose
 * state, each layout pass that moves the box triggers a redraw of the shade.
 */
package com.leaf.game.edh.other.scan

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.ZStack

@Composable
fun ScanShadeView() {
    val scanShadeColor = AppStyle.scanShadeColor

    // Starts as a zero-size rect, so the first frame draws the shade with no visible window. The
    // real bounds arrive only after the inner box is positioned.
    var frameBound by remember {
        mutableStateOf(Rect(Offset.Zero, Size.Zero))
    }
    ZStack(
        mdf
            .fillMaxSize()
            .padding(top = (PhoneFrameInstance.statusPadding + 36).vsp)
            .drawBehind {
                // Full-size shade with the scan frame cut out as a rounded hole
                val radius = 30.hsp.toPx()
                val path = Path()
                path.moveTo(0f, 0f)
                path.lineTo(size.width, 0f)
                path.lineTo(size.width, size.height)
                path.lineTo(0f, size.height)
                path.addRoundRect(
                    RoundRect(
                        left = frameBound.left,
                        top = frameBound.top,
                        right = frameBound.right,
                        bottom = frameBound.bottom,
                        cornerRadius = CornerRadius(radius, radius)
                    )
                )
                path.close()
                drawPath(path, color = scanShadeColor)
            }
    ) {
        val shape = RoundedCornerShape(30.hsp)
        // The padding is applied before fillMaxWidth, so the square's side is the available width
        // minus 50.hsp on each side. The aspectRatio of 1 then makes its height equal that width.
        ZStack(
            mdf
                .padding(horizontal = 50.hsp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(shape)
                .onGloballyPositioned {
                    // boundsInParent is relative to the outer ZStack, which is the box whose
                    // drawBehind uses these coordinates.
                    frameBound = it.boundsInParent()
                }
        ) {
        }
    }
}

@Composable
@Preview(showSystemUi = true, showBackground = true, widthDp = 400, heightDp = 800)
fun ScanShadeViewPreview() {
    // The cyan background lets the preview show where the shade covers the screen and where the
    // window leaves it clear.
    HomeLayout(bgColor = Color.Cyan) {
        ScanShadeView()
    }
}
