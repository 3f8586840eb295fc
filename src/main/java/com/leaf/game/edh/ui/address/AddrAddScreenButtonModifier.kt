/*
 * Applies the xPrimary styling to the given modifier, then stretches the element to the full
 * available width.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

object AddrAddScreenButtonModifier : (Modifier) -> Modifier {
  override fun invoke(modifier: Modifier): Modifier {
    return modifier.xPrimary().fillMaxWidth()
  }
}
