/*
 * Applies xPrimary to the incoming modifier and then fillMaxWidth, so the width rule follows the
 * primary styling in the chain.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

internal object PrimaryButtonModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        val primaryModifier = modifier.xPrimary()
        return primaryModifier.fillMaxWidth()
    }
}
