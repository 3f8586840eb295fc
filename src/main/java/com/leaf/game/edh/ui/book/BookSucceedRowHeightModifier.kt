/*
 * Gives a full-width row fixed at 54.vsp high. It is built from mdf, so any modifier passed in is
 * not chained.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

object BookSucceedRowHeightModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.fillMaxWidth().height(54.vsp)
    }
}
