/*
 * Returns a top padding of 18.vsp built fresh from Mdf, rather than extending the modifier that
 * was passed in.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.Mdf
import com.leaf.composelib.ext.vsp

object ItemPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = Mdf.padding(top = 18.vsp)
}
