/*
 * Makes a modifier that is a 17.hsp square centred in the captured BoxScope. The result is built
 * from mdf, not from the modifier passed in.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

class BookDetailViewCenteredModifier constructor(
    private val boxScope: BoxScope
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // align(Alignment.Center) exists only as a BoxScope extension, so the chain has to run
        // inside with(boxScope).
        return with(boxScope) {
            mdf.size(17.hsp).align(Alignment.Center)
        }
    }
}
