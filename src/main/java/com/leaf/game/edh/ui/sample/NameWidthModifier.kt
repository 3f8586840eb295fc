package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Ignores the incoming modifier and builds a width-capped one from the base modifier.
internal object NameWidthModifier : (Modifier) -> Modifier {
    /**
     * Stateless object, so every input shares one instance.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.widthIn(max = 200.hsp)
    }
}
