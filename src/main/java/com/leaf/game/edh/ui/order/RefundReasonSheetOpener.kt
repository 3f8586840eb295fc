package com.leaf.game.edh.ui.order

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonSheetOpener(
    private val context: Context,
    private val orderVm: OrderVm
) : () -> Unit {
    override fun invoke() {
        // Every call opens a new sheet with fresh content.
        context.showBottomComposeAlert(
            content = RefundReasonSheetContent(orderVm)
        )
    }
}
