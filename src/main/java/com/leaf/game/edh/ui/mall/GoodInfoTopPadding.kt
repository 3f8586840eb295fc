/*
 * Modifier step that adds 13 vsp of top padding to whatever modifier it receives.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

internal object GoodInfoTopPadding : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(top = 13.vsp)
    }
}
