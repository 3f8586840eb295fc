/*
 * Supplies the dropdown arrow's modifier as a composable function object, sizing the icon to a
 * 10.hsp square.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal class DropdownIconModifier:@Composable (Modifier)->Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Builds from mdf instead of chaining onto the passed modifier.
        return mdf.size(10.hsp)
    }
}
