/*
 * Draws a row of pill-shaped page dots for a banner, highlighting the dot at index modulo count as
 * a wider, opaque pill and showing the rest as narrow translucent ones. Nothing is drawn for a
 * single page or none. Callers adapt the row's base modifier through onModifier.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

@Composable
fun MyBannerIndicatorView(index: Int = 0, count: Int = 5, onModifier: (Modifier) -> Modifier = { it }) {
    // Skipping count of 0 or 1 also keeps the modulo below from dividing by zero.
    if (count > 1) {
        Row(
            modifier = onModifier(mdf),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            var color: Color
            var width: Int
            var endPadding: Int
            // For example, index 7 with count 5 selects the third dot; a negative index leaves a
            // negative remainder, so no dot matches.
            var realIndex = index % count
            for (i in 0 until count) {
                // the selected dot is wider and fully opaque
                if (i == realIndex) {
                    width = 24
                    color = Color(0xfff6f6f6)
                } else {
                    width = 7
                    color = Color(0xfff6f6f6).copy(alpha = 0.7f)
                }
                // Only gaps between dots get padding, so five dots span 24 + 4×7 + 4×4 = 68 units.
                if (i < count - 1) {
                    endPadding = 4
                } else {
                    endPadding = 0
                }
                Box(
                    modifier = mdf
                        .padding(end = endPadding.hsp)
                        .width(width.hsp)
                        .height(6.vsp)
                        .background(
                            color = color,
                            shape = RoundedCornerShape(3.vsp)
                        )
                        .graphicsLayer {
                            // Each dot is rendered in its own offscreen layer before being
                            // composited.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                )
            }
        }
    }
}
