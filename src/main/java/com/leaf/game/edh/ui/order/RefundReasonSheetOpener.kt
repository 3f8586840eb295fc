package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonSheetOpener(
    private val context: Context,
    private val orderVm: OrderVm
) : () -> Unit {
    override fun invoke() {
        // This uses the same key, -85385388, as RefundReasonSheetContent's trace start. Every call
        // opens a new sheet with fresh content.
        context.showBottomComposeAlert(
            content = composableLambdaInstance(-85385388, true, RefundReasonSheetContent(orderVm))
        )
    }
}
