package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.xFloatFormat

/**
 * Row content showing the order's pay price. Reading data.value here keeps the text in step with
 * later changes to the state.
 */
internal class PayPriceText(private val data: MutableState<OrderDetailBean>) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // The body is skipped only when the change bits under mask 81 equal 16 and the composer
        // allows skipping. Otherwise the price text is drawn again.
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart and traceEventEnd sit behind the same isTraceInProgress check so
            // that each start has a matching end.
            if (isTraceInProgress()) {
                traceEventStart(-1549531406, i, -1, "com.leaf.game.edh.ui.order.OrderRefundScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRefundScreen.kt:163)")
            }

            // The text is "¥" followed by payPrice formatted with xFloatFormat(2).
            com.leaf.composelib.view.MyCustomText(
                text = "¥" + data.value.payPrice.xFloatFormat(2),
                mFontSize = 16,
                fontColor = AppStyle.primaryColor,
                fontWeight = FontWeight.Bold,
                composerIn = composer,
                changediIn = 12582960,
                i = 828
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
