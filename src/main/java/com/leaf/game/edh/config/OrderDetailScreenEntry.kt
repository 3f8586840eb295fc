/*
 * Internal composable entry that shows OrderDetailScreen, handing its OrderDetailInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.order.OrderDetailInvoke
import com.leaf.game.edh.ui.order.OrderDetailScreen

internal val OrderDetailScreenEntry: @Composable (OrderDetailInvoke) -> Unit = { invoke ->
    OrderDetailScreen(invoke)
}
