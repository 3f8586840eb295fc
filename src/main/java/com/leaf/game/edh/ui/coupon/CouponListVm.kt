/*
 * Loads coupons for one status tab: the caller sets type, then initData or readCouponList sends
 * that type's request value and publishes the result to dataList.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.req.ReqCouponList

class CouponListVm : BaseVm() {
    var type: CouponStatusEn = CouponStatusEn.normal
    val dataList =  mutableStateOf(listOf<CouponItemBean>())

    override fun initData() {
        readCouponList()
    }

    fun readCouponList(onSucceed: (list: List<CouponItemBean>) -> Unit = {}) {
        val req = ReqCouponList(
            status = type.reqValue,
        )
        request(
            service = {otherService.couponList(req)},
            onSucceed = {
                if (it != null) {
                    // Each item is tagged with the current type in uiStatus, while the callback
                    // receives the server list as returned. A null response leaves dataList
                    // unchanged and skips the callback.
                    dataList.value = it.map {it.copy(uiStatus = type)}
                    onSucceed.invoke(it)
                }
            }
        )
    }
}
