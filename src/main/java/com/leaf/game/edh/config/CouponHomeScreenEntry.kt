/*
 * Composable entry showing CouponHomeScreen; its argument may be anything and is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.coupon.CouponHomeScreen

internal val CouponHomeScreenEntry = @Composable { it: Any? ->
    CouponHomeScreen()
}
