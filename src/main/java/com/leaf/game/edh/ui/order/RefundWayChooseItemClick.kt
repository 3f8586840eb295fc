/*
 * Handles a pick in the refund way list by storing the chosen title in orderVm.refundWay, and for
 * the "退货退款" option it opens a second bottom alert with the return address.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundWayChooseItemClick(val orderVm: OrderVm, val context: Context):(UIChooseItem)->Unit{
    override fun invoke(item: UIChooseItem) {
        orderVm.refundWay.value = item.title
        // Returning goods needs the return address shown to the user
        if(item.title == "退货退款"){
            context.showBottomComposeAlert(content = RefundAddressAlertContent(orderVm))
        }
    }
}
