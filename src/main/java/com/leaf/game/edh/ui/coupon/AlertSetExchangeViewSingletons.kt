/*
 * Holds one shared composable lambda that shows AlertSetExchangeView with its default arguments.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.Composable

/**
 * 设置兑换弹窗
 */
internal object ComposableSingletons_AlertSetExchangeViewKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        AlertSetExchangeView()
    }

}
