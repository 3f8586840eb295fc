/*
 * Extends the given modifier with 14 vsp of bottom padding, keeping whatever it already carried.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

object OrderDetailInfoPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(bottom = 14.vsp)
    }
}
