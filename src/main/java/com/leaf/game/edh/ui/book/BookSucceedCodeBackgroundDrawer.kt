/*
 * Draws the code background bitmap stretched over the whole draw area, starting at its origin.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

class BookSucceedCodeBackgroundDrawer constructor(
    private val codeBgImage: ImageBitmap
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawImage(
                image = codeBgImage,
                dstSize = IntSize(size.width.toInt(), size.height.toInt())
            )
        }
    }
}
