/*
 * Paints the window background as a draw-behind callback. First it draws a vertical gradient from
 * AppStyle.windowTopGradients over the top 320.vsp, then a band of that list's last color below
 * it, then, if asked, the background image. Both rectangles use SrcIn, so they only color pixels
 * already drawn underneath and take those pixels' alpha. The image is drawn last with the default
 * blend, so it sits on top of the gradient.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance

internal class WindowMainBackgroundDrawer(
    private val hasImage: Boolean,
    private val bgImage: ImageBitmap
) : (DrawScope) -> Unit {

    override fun invoke(drawBehind: DrawScope) {
        // The image top sits statusPadding + 23 in vsp below the area's top, converted to pixels
        // and truncated.
        val imageOffset =
            drawBehind.run { (PhoneFrameInstance.statusPadding + 23).vsp.toPx() }.toInt()
        // The gradient runs from y=0 to 320.vsp in pixels, so its stops span the rect's full
        // height.
        drawBehind.drawRect(
            brush = Brush.verticalGradient(AppStyle.windowTopGradients, 0f, drawBehind.run { 320.vsp.toPx() }),
            size = Size(drawBehind.size.width, drawBehind.run { 320.vsp.toPx() }),
            blendMode = BlendMode.SrcIn
        )
        // Continue the last gradient color down to the bottom of the area.
        drawBehind.drawRect(
            brush = Brush.verticalGradient(
                listOf(
                    AppStyle.windowTopGradients.last(),
                    AppStyle.windowTopGradients.last()
                )
            ),
            topLeft = Offset(0f, drawBehind.run { 319.vsp.toPx() }),
            size = Size(
                drawBehind.size.width,
                drawBehind.size.height - drawBehind.run { 320.vsp.toPx() }
            ),
            blendMode = BlendMode.SrcIn
        )
        // bgImage must be passed even when hasImage is false; in that case it is simply not drawn.
        if (hasImage) {
            drawBehind.drawImage(
                image = bgImage,
                dstOffset = IntOffset(0, imageOffset),
                dstSize = IntSize(
                    drawBehind.size.width.toInt(),
                    drawBehind.run { 320.vsp.toPx() }.toInt()
                )
            )
        }
    }
}
