/*
 * Reusable Modifier transform that gives a layout horizontal margins and full width.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp

object PaddedFullWidth : (Modifier) -> Modifier {
    /**
     * Padding comes first, so fillMaxWidth fills only the width left inside the 30.hsp side
     * margins.
     */
    override fun invoke(it: Modifier) = it
        .padding(horizontal = 30.hsp, vertical = 0.dp)
        .fillMaxWidth()
}
