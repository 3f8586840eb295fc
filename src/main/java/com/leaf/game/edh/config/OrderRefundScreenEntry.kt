/*
 * Internal composable entry that shows OrderRefundScreen, handing its OrderRefundInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.order.OrderRefundInvoke
import com.leaf.game.edh.ui.order.OrderRefundScreen

internal val OrderRefundScreenEntry: @Composable (OrderRefundInvoke) -> Unit = { invoke ->
    OrderRefundScreen(invoke)
}
