/*
 * Supplies the name field's modifier, built from mdf with its width capped at 200.hsp, the same
 * limit the age field uses.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

object NameWidthModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return mdf
            .widthIn(max = 200.hsp)
    }
}
