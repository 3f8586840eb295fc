/*
 * Returns a modifier that fills the available height and keeps the width between 24 and 32 hsp.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

object GoodCartCountFieldModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return mdf.fillMaxHeight()
            .widthIn(min = 24.hsp, max = 32.hsp)
    }
}
