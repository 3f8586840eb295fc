/*
 * Navigates to the my-order destination, passing the "all" argument through OrderScreenInvoke.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ui.order.OrderScreenInvoke

internal object OpenAllOrders : () -> Unit {
    override fun invoke() {
        xn_graph.dest.myOrder.xnRouteGo(
            OrderScreenInvoke("all")
        )
    }
}
