/*
 * Click handler that sends the current good straight to the order-confirm route as a one-item
 * order.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.data.good.toCartBean
import com.leaf.game.edh.ui.order.OrderConfirmInvoke

internal class BuyNowAction(private val good: MutableState<GoodDetailBean>) : () -> Unit {
    override fun invoke() {
        // Does nothing while goodsId has no text, so no order screen opens before a good is
        // loaded.
        if (good.value.goodsId.sText.xTextEmpty) return
        val dest = xn_graph.dest
        val route = dest.orderConfirm
        // The good is converted with toCartBean and wrapped in a one-element list.
        val orderInvoke = OrderConfirmInvoke(
            listOf(
                good.value.toCartBean()
            ),
            true
        )
        route.xnRouteGo(orderInvoke)
    }
}
