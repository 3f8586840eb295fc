/*
 * Shifts a graphics layer 15.hsp to the left, and with(layerScope) supplies the density that toPx
 * needs.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.leaf.composelib.ext.hsp

object DetectRightIconWrapTranslateLambda : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.translationX = -with(layerScope) { 15.hsp.toPx() }
    }
}
