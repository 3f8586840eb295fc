package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.other.order.AlertRefundReasonChooseView
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonSheetContent(private val orderVm: OrderVm) : @Composable (BoxScope, () -> Unit) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope, closeSheet: () -> Unit) {
        // The choices are rebuilt from refundReasonChooseList on every composition. An empty list
        // gives a sheet with no choices.
        val chooseItems = orderVm.refundReasonChooseList.map {
            UIChooseItem(it)
        }

        AlertRefundReasonChooseView(
            title = "退款原因",
            list = chooseItems,
            dismissBloc = closeSheet,
            onConfirm = RefundReasonSelected(orderVm),
        )
    }
}
