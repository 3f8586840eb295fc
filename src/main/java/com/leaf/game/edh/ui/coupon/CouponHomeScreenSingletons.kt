/*
 * Shared composable lambdas for the coupon home screen: two draw nothing, and one draws a coupon
 * item.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.data.CouponItemBean

internal object ComposableSingletons_CouponHomeScreenKt {

    internal val `lambda-1`: @Composable () -> Unit = {
    }

    /**
     * The Int argument is ignored, so only the bean reaches CouponItemView.
     */
    internal val `lambda-2`: @Composable BoxScope.(CouponItemBean, Int) -> Unit = { it, _ ->
        CouponItemView(it)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
    }

}
