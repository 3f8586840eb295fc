/*
 * Takes a Modifier and returns it with fillMaxHeight added; MyOrderTabContent uses it for the
 * order list.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

object MyOrderFillHeight : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return it.fillMaxHeight()
    }
}
