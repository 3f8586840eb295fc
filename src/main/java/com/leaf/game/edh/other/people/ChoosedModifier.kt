/*
 * Picks the background for an element based on whether something is chosen.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.xPrimary

internal class ChoosedModifier(private val isChoosed: Boolean) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // When chosen it uses the xPrimary style; otherwise it uses a fixed tint inside the
        // AppStyle.roundR12 rounded shape.
        return if (isChoosed) {
            modifier.xPrimary()
        } else {
            val tint = "#FFF6F6F6".xComposeColor
            modifier.background(tint, shape = AppStyle.roundR12)
        }
    }
}
