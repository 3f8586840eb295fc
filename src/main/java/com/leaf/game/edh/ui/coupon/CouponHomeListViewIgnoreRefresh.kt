/*
 * Refresh-registration callback that ignores the refresh function it receives and never calls it.
 */
package com.leaf.game.edh.ui.coupon

private object CouponHomeListViewIgnoreRefresh : (() -> Unit) -> Unit {
    override fun invoke(it: () -> Unit) = Unit
}
