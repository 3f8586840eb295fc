/*
 * Receives the cart entries handed over at checkout and navigates to xn_graph's orderConfirm
 * destination, carrying the entries inside an OrderConfirmInvoke.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.ui.order.OrderConfirmInvoke

internal object CartScreenOrderConfirm : Function1<List<CartBean>, Unit> {
    override fun invoke(p1: List<CartBean>) {
        xnRouteGo(xn_graph.dest.orderConfirm, OrderConfirmInvoke(p1))
    }
}
