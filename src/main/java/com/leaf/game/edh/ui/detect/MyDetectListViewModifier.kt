/*
 * Passes the incoming modifier through unchanged, appending nothing to its chain.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.Modifier

internal object MyDetectListViewModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier = it
}
