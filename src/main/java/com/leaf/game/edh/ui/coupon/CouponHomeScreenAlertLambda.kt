/*
 * Opens a tooltip alert showing AlertCouponExchangeView at its center. The alert's refresh is
 * chained with the refresh stored in refreshFun.
 */
package com.leaf.game.edh.ui.coupon

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.showToolTipAlert

internal class CouponHomeScreenAlertLambda(
    private val context: Context,
    private val refreshFun: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        context.showToolTipAlert { refresh ->
            val alignFun: Modifier.() -> Modifier = remember(this) { { align(Alignment.Center) } }
            // Runs the alert's own callback, then refreshes the first coupon tab.
            val onRefresh = remember(refresh, refreshFun) {
                {
                    refresh()
                    // refreshFun.value is read only when the callback runs, so a refresh
                    // registered after the alert opened is still used.
                    refreshFun.value()
                }
            }
            AlertCouponExchangeView(alignFun, onRefresh)
        }
    }
}
