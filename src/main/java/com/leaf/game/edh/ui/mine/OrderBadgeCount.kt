/*
 * Maps an order status item to its badge count by reading the matching field of the given order
 * count.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ui.order.OrderCountInfo

internal class OrderBadgeCount(
    private val orderCount: OrderCountInfo,
) : (UIChooseItem) -> Int {
    override fun invoke(item: UIChooseItem): Int {
        // Any title outside the four statuses yields 0.
        return when (item.title) {
            "待付款" -> orderCount.toPay
            "待发货" -> orderCount.toSend
            "待收货" -> orderCount.toReceive
            "退款/售后" -> orderCount.refundOrService
            else -> 0
        }
    }
}
