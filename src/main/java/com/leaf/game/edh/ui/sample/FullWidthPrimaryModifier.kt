/*
 * Applies xPrimary to the given modifier chain first, then fills the maximum width, as one shared
 * singleton.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

import com.leaf.game.edh.view.xPrimary

internal object FullWidthPrimaryModifier : (Modifier) -> Modifier {
    override fun invoke(p1: Modifier): Modifier {
        return p1.xPrimary().fillMaxWidth()
    }
}
