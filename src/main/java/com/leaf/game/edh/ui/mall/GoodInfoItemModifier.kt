/*
 * Modifier step for an info item: 8 of bottom padding outside a fixed height of 47, so each item
 * takes 55 vsp units vertically.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

internal object GoodInfoItemModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(bottom = 8.vsp).height(47.vsp)
    }
}
