package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack

/**
 * Tappable row for choosing the refund reason. It displays reasonState, and a pick is written to
 * orderVm.refundReason.
 */
internal class ReasonMenuItem(
    private val context: Context,
    private val orderVm: OrderVm,
    private val reasonState: MutableState<String>
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-817355951, i, -1, "com.leaf.game.edh.ui.order.OrderRefundScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRefundScreen.kt:174)")
            }

            // The key -959387751 is the same one ReasonRowContent passes to traceEventStart.
            HStack(
                itemAction = composableLambda(composer, -959387751, true, ReasonRowContent(reasonState)),
                composerIn = composer,
                changediIn = 3072,
                i = 6,
                modifier = mdf.xNoRippleClickable(
                    actionIn = RefundReasonSheetOpener(context, orderVm)
                )
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
