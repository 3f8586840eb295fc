package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

/**
 * The invoke operator lets call sites use the object like a function.
 */
internal object ArticleSizeModifier {
    // The incoming modifier is ignored; a fresh square of 36 vertical units is returned
    @Composable
    operator fun invoke(it: Modifier): Modifier {
        val size = 36.vsp
        return mdf.size(size)
    }
}
