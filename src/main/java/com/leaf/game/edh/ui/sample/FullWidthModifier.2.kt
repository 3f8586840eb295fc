/*
 * Wraps fillMaxWidth as a reusable function object that takes a Modifier and returns the widened
 * one.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

class FullWidthModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier) = it.fillMaxWidth()
}
