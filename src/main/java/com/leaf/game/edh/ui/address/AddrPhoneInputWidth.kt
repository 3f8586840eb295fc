package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Builds a fresh width-capped modifier; the incoming modifier is not used.
object AddrPhoneInputWidth : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        // Matches AddrNameInputWidth's 200 cap; the two are separate objects, so edit both
        // together.
        return mdf.widthIn(max = 200.hsp)
    }
}
