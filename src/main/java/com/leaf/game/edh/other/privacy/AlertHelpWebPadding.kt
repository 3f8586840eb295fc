/*
 * Insets the web content by 30.hsp on each side, the same horizontal inset as the top card.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

internal object AlertHelpWebPadding : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.padding(horizontal = 30.hsp)
}
