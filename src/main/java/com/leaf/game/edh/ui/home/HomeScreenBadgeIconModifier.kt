/*
 * Supplies a fixed 24.hsp square modifier for the badge icon, built from mdf, so the modifier
 * passed in is ignored.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object HomeScreenBadgeIconModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(24.hsp)
    }
}
