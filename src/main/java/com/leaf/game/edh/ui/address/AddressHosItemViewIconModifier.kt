/*
 * Supplies a composable modifier transform that sizes an icon to a 24 by 24 hsp square, building
 * from mdf.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object AddressHosItemViewIconModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(24.hsp)
    }
}
