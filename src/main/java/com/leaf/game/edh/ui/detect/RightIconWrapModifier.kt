/*
 * Builds the modifier for an icon on the right side of a Box: a 10 hsp square aligned to the
 * center end and shifted through a graphics layer by DetectRightIconWrapTranslateLambda.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

class RightIconWrapModifier(private val zStackScope: BoxScope) {
    // The incoming modifier is ignored; a fresh one is built from mdf
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Running in the stored BoxScope is what makes align callable, because align is defined
        // only inside BoxScope.
        return zStackScope.run {
            val boxMdf=mdf.size(10.hsp)
                .align(Alignment.CenterEnd).graphicsLayer(DetectRightIconWrapTranslateLambda)
            boxMdf
        }
    }
}
