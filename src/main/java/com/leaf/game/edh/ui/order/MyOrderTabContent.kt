/*
 * Draws the body of one tab. It finds the tab title at the given index and maps it through
 * MyOrderTabEn to an OrderQueryStatusEn. It then shows MyOrderListView for that status at full
 * height.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.order.OrderQueryStatusEn

class MyOrderTabContent(
    private val tabList: MutableState<List<UIChooseItem>>
) : @Composable() (Int) -> Unit {
    @Composable
    override operator fun invoke(index: Int) {
        // Map the tab to the order status used for the query
        val status = when (MyOrderTabEn.fromTitle(tabList.value[index].title)) {
            MyOrderTabEn.all -> OrderQueryStatusEn.all
            MyOrderTabEn.topay -> OrderQueryStatusEn.payment
            MyOrderTabEn.toSend -> OrderQueryStatusEn.delivery
            MyOrderTabEn.toReceive -> OrderQueryStatusEn.received
            MyOrderTabEn.RefundOrService -> OrderQueryStatusEn.refund
            MyOrderTabEn.Finished -> OrderQueryStatusEn.comment
        }
        MyOrderListView(
            type = status,
            onModifier = { MyOrderFillHeight(this) }
        )
    }
}
