/*
 * Bumps orderPage by one, then calls getOrderList for that page.
 */
package com.leaf.game.edh.ui.order

val MyOrderListLoadNextPage: OrderListVm.() -> Unit = {
    orderPage.value += 1
    getOrderList()
}
