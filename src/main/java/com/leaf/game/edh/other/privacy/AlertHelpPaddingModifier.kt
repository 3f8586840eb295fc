/*
 * Adds 45.hsp of horizontal padding, then fills the width, so the filled width lies inside the
 * padding.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

internal object AlertHelpPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier = it.padding(horizontal = 45.hsp).fillMaxWidth()
}
