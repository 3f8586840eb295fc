/*
 * Draws a sharp back-arrow icon tinted with the color given at construction; the BoxScope argument
 * is not read.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class BackIconContent(
    private val leadingColor: Color
) {
   @Composable
   fun invoke(scope: BoxScope) {
      // The content description is what screen readers announce for this icon.
      Icon(imageVector = Icons.Sharp.ArrowBack, contentDescription = "返回", tint = leadingColor)
   }
}
