/*
 * Pager callback that accepts a page index and does nothing with it.
 */
package com.leaf.game.edh.ui.coupon

private object CouponHomeScreenNoOpPager : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
