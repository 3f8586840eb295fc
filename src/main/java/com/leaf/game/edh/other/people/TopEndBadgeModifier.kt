/*
 * Composable modifier transform for a badge inside a box. It ignores its input and builds an
 * 18-unit square pinned to the box's top-end corner. It then offsets that square in the graphics
 * layer.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

class TopEndBadgeModifier(
    private val scope: BoxScope
): @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        // align is only available in BoxScope, so the chain is built inside with(scope).
        return with(scope) { mdf.size(18.hsp).align(Alignment.TopEnd) }
            // shift the badge slightly outward past the top-end corner
            .graphicsLayer {
                translationX = 3.hsp.toPx()
                translationY = -3.hsp.toPx()
            }
    }
}
