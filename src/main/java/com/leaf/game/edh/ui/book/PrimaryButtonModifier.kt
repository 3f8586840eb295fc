/*
 * Modifier for the main buttons, built like FullWidthModifier with 45 scaled units of horizontal
 * padding and full width. It also applies the xPrimary extension after the padding and before
 * fillMaxWidth.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.view.xPrimary

/** 主按钮modifier */
internal object PrimaryButtonModifier: (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return it
            .padding(horizontal = 45.hsp)
            .xPrimary()
            .fillMaxWidth()
    }
}
