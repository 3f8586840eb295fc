/*
 * Composable lambda, its type inferred, showing MyOrderScreen with the given OrderScreenInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.order.MyOrderScreen
import com.leaf.game.edh.ui.order.OrderScreenInvoke

internal val MyOrderScreenEntry = @Composable { it: OrderScreenInvoke ->
    MyOrderScreen(it)
}
