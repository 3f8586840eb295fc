/*
 * Modifier transform that adds 3 vsp of bottom padding to a horizontal tab and leaves the other
 * sides at zero.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.leaf.composelib.ext.vsp

object MyHorizonTabPadding : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return it.padding(0.dp, 0.dp, 0.dp, 3.vsp)
    }

}
