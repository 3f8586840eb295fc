/*
 * Public composable entry that shows OrderConfirmScreen, handing its OrderConfirmInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.order.OrderConfirmInvoke
import com.leaf.game.edh.ui.order.OrderConfirmScreen

val OrderConfirmScreenEntry: @Composable (OrderConfirmInvoke) -> Unit = { it: OrderConfirmInvoke ->
    OrderConfirmScreen(it)
}
