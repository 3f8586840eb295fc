/*
 * Modifier transform that returns the given modifier unchanged.
 */
package com.leaf.game.edh.other

import androidx.compose.ui.Modifier

internal object ModifierIdentity : (Modifier) -> Modifier {
   override fun invoke(it: Modifier) = it
}
