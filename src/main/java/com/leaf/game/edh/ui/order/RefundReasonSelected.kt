/*
 * Stores the chosen item's title in orderVm.refundReason, overwriting any earlier choice; nothing
 * else from the item is kept.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonSelected(private val orderVm: OrderVm) : Function1<UIChooseItem, Unit> {

    override fun invoke(selection: UIChooseItem) {
        orderVm.refundReason.value = selection.title
    }
}
