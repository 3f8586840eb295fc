/*
 * Returns a modifier transform that applies xPrimary to its input.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

internal fun OrderDetailBottomViewPrimaryModifier(): (Modifier) -> Modifier =
    { it ->
        it.xPrimary()
    }
