/*
 * Opens the order list for a tapped order status item, choosing the route argument from that
 * item's title.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ui.order.OrderScreenInvoke

internal class OpenOrderListForItem(
    private val item: UIChooseItem,
) : () -> Unit {
    override fun invoke() {
        // Matching uses the exact title text, e.g. "待发货" routes with "toSend"; any other title
        // matches no branch, so the click does nothing.
        when (item.title) {
            "待付款" -> xn_graph.dest.myOrder.xnRouteGo(
                OrderScreenInvoke("topay")
            )
            "待发货" -> xn_graph.dest.myOrder.xnRouteGo(
                OrderScreenInvoke("toSend")
            )
            "待收货" -> xn_graph.dest.myOrder.xnRouteGo(
                OrderScreenInvoke("toReceive")
            )
            "退款/售后" -> xn_graph.dest.myOrder.xnRouteGo(
                OrderScreenInvoke("RefundOrService")
            )
        }
    }
}
