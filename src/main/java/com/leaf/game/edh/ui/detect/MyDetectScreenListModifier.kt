/*
 * Appends fillMaxHeight to the incoming modifier, so its earlier elements still apply first.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal object MyDetectScreenListModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier = it.run {
        fillMaxHeight()
    }
}
