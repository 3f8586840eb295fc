/*
 * Extends any given modifier chain to fill the maximum available width, as one shared singleton.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal object FullWidthModifier : (Modifier) -> Modifier {
    override fun invoke(p1: Modifier): Modifier {
        return p1.fillMaxWidth()
    }
}
