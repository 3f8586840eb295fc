/*
 * Public composable entry that shows OrderPayScreen, passing its OrderPayInvoke argument through.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.order.OrderPayInvoke
import com.leaf.game.edh.ui.order.OrderPayScreen

val OrderPayScreenEntry: @Composable (OrderPayInvoke) -> Unit = { it: OrderPayInvoke ->
    OrderPayScreen(it)
}
