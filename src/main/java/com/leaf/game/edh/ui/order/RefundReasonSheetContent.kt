package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.other.order.AlertRefundReasonChooseView
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundReasonSheetContent(private val orderVm: OrderVm) : Function4<BoxScope, () -> Unit, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, closeSheet: () -> Unit, composer: Composer, i: Int) {
        // If the closeSheet bits (mask 112) are unset, they are set to 32 when closeSheet changed
        // as an instance and to 16 when it did not.
        var changed = i
        if ((i and 112) == 0) {
            changed = i or (if (composer.changedInstance(closeSheet)) 32 else 16)
        }
        // The body is skipped only when the bits under mask 721 equal 144 and the composer allows
        // skipping.
        if ((changed and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-85385388, changed, -1, "com.leaf.game.edh.ui.order.OrderRefundScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRefundScreen.kt:176)")
            }

            // The choices are rebuilt from refundReasonChooseList on every run that is not
            // skipped. An empty list gives a sheet with no choices.
            val chooseItems = orderVm.refundReasonChooseList.map {
                UIChooseItem(it)
            }

            // changediIn moves closeSheet's bits up 3 places into mask 896 and adds 70. For
            // example, changed 32 gives 256 and 896 = 256, then 256 or 70 = 326.
            AlertRefundReasonChooseView(
                title = "退款原因",
                data = chooseItems,
                close = closeSheet,
                finished = RefundReasonSelected(orderVm),
                composerIn = composer,
                changediIn = (changed shl 3) and 896 or 70,
                i = 0
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
