/*
 * Shifts a graphics layer sideways by the left edge of the shared icon rectangle and dims it to
 * half opacity until that edge moves right of zero.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class IconRectTranslation(private val iconRect: MutableState<Rect>) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationX = iconRect.value.left
        // Example: left 0 or -3 gives alpha 0.5, while left 3.5 gives full opacity.
        graphicsLayer.alpha = if (iconRect.value.left > 0) {
            1f
        } else {
            0.5f
        }
    }
}
