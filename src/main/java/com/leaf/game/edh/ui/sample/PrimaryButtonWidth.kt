/*
 * Chains xPrimary and then fillMaxWidth into one reusable Modifier transform, so xPrimary is
 * applied first.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

class PrimaryButtonWidth : (Modifier) -> Modifier {
    override fun invoke(it: Modifier) = it.xPrimary().fillMaxWidth()
}
