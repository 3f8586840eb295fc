/*
 * No-argument refresh callback that does nothing when it is invoked.
 */
package com.leaf.game.edh.ui.coupon

private object CouponHomeScreenNoOpRefresh : () -> Unit {
    override fun invoke() = Unit
}
