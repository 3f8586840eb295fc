/*
 * Common button modifier that adds 45 scaled units of padding on each side and then fills the
 * width.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp

/** 按钮modifier：左右留白并撑满宽度 */
internal object FullWidthModifier: (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        // Padding comes before fillMaxWidth, so the content fills the width left inside the
        // margins.
        return it
            .padding(horizontal = 45.hsp)
            .fillMaxWidth()
    }
}
