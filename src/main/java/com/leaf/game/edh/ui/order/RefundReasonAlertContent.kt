/*
 * Bottom-alert body for picking a refund way from orderVm.refundWayChooseList under the title
 * "退款方式"; a pick runs RefundWayChooseItemClick, which gets the context so it can open a follow-up
 * alert.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.order.AlertRefundReasonChooseView
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonAlertContent(val orderVm: OrderVm, val context: Context): @Composable (BoxScope, () -> Unit) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, dismiss: () -> Unit) {
        AlertRefundReasonChooseView("退款方式", orderVm.refundWayChooseList, dismiss, RefundWayChooseItemClick(orderVm,context))
    }
}
