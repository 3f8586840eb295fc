/*
 * Forwards each call to listVm.initData(), so it can be passed as a no-argument callback.
 */
package com.leaf.game.edh.ui.coupon

private class CouponHomeListViewInitData(
    private val listVm: CouponListVm,
) : () -> Unit {
    override fun invoke() {
        listVm.initData()
    }
}
