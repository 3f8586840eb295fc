/*
 * Supplies a fixed 35.hsp square spacer modifier for horizontal gaps. It is built from mdf, so the
 * modifier passed in is not chained.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

object BookDetailViewHorizontalGapModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.size(35.hsp)
    }
}
