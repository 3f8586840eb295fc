/*
 * Holds one shared composable lambda that renders AlertCouponExchangeView with its default
 * arguments.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.Composable

internal object ComposableSingletons_AlertCouponExchangeViewKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        AlertCouponExchangeView()
    }

}
