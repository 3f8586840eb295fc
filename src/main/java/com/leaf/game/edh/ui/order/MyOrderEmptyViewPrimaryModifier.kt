/*
 * Applies the xPrimary extension to whatever modifier it receives.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

val MyOrderEmptyViewPrimaryModifier: (Modifier) -> Modifier = {
    it.xPrimary()
}
