/*
 * Builds a full-width modifier whose background follows the chosen state; composed lets the
 * composable ChoosedModifier run inside composition.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal class ChoosedFillWidth(private val isChoosed: Boolean) : (Modifier) -> Modifier {
    override fun invoke(it: Modifier) =
        it.composed { ChoosedModifier(isChoosed)(this) }.fillMaxWidth()
}
