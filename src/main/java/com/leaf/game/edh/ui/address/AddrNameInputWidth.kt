package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Builds a fresh width-capped modifier; the incoming modifier is not used.
object AddrNameInputWidth : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        // Width is capped, not fixed, so short content can render narrower than 200.
        return mdf.widthIn(max = 200.hsp)
    }
}
