/*
 * Draws the background image across the full width at the top of the draw area, scaled into a box
 * 320.vsp tall, for use as a draw-behind callback.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.leaf.composelib.ext.vsp

internal class LoginTopShadeDrawer(private val bgImage: ImageBitmap) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The whole image is stretched into this box, and the pixel height is truncated to an Int.
        drawBehind.drawImage(
            image = bgImage,
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(
                drawBehind.size.width.toInt(),
                drawBehind.run { 320.vsp.toPx() }.toInt()
            )
        )
    }
}
