/*
 * Supplies a fixed 20.vsp square spacer modifier for vertical gaps. It is built from mdf, so the
 * modifier passed in is not chained.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

object BookDetailViewVerticalGapModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.size(20.vsp)
    }
}
