/*
 * Uses the same 45.hsp horizontal inset as AlertHelpPaddingModifier, but places xPrimary between
 * the padding and fillMaxWidth, so xPrimary is applied inside the padding.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.view.xPrimary

internal object AlertHelpPrimaryButtonModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier = it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth()
}
