/*
 * Click handler that opens the refund way choice as a bottom alert, handing the same context and
 * OrderVm to its content.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.ui.mall.OrderVm

internal class ShowRefundReasonAlertClick(val context: Context,val orderVm: OrderVm): () -> Unit {
    override fun invoke() {
        context.showBottomComposeAlert(content = RefundReasonAlertContent(orderVm, context))
    }

}
