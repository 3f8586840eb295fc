/*
 * Switches a graphics layer to offscreen compositing, so its content is drawn into a separate
 * buffer first.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

internal object OffscreenGraphicsLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.compositingStrategy = CompositingStrategy.Offscreen
    }
}
