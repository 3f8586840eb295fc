/*
 * Composable entry showing CartScreen; its argument may be anything and is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.cart.CartScreen

internal val CartScreenEntry = @Composable { it: Any? ->
    CartScreen()
}
