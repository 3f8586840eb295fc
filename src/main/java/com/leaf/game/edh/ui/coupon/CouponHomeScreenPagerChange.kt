/*
 * Saves the pager's scroll callback into pagerFun and ignores the PagerState, so tab selection can
 * move the pager later.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

private class CouponHomeScreenPagerChange(
    private val pagerFun: MutableState<(Int) -> Unit>,
) : (PagerState, (Int) -> Unit) -> Unit {
    override fun invoke(pagerState: PagerState, it: (Int) -> Unit) {
        pagerFun.value = it
    }
}
