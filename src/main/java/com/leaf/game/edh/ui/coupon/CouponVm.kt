/*
 * Sends coupon requests: exchangeCoupon redeems an entered code, receiveCoupon claims a coupon by
 * item id; on success each shows a toast, then runs the caller's callback.
 */
package com.leaf.game.edh.ui.coupon

import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.xToast
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.req.ReqCouponGet
import com.leaf.game.edh.data.req.ReqCouponGetByCode

class CouponVm : BaseVm() {

    fun exchangeCoupon(code: String?, onSucceed: () -> Unit = {}) {
        // When code.xTextEmpty holds, no request is sent: a toast is shown and onSucceed is not
        // called.
        if (code.xTextEmpty) {
            "请输入优惠券码".xToast()
            return
        }
        val req = ReqCouponGetByCode(
            code = code,
        )
        request(
            service = { otherService.couponGetByCode(req) },
            onSucceed = {
                "兑换优惠券成功".xToast()
                onSucceed.invoke()
            },
        )
    }

    /**
     * Unlike exchangeCoupon, the input is not checked here, so a null itemId goes into the request
     * as is.
     */
    fun receiveCoupon(itemId: Long?, onSucceed: () -> Unit = {}) {
        val req = ReqCouponGet(
            itemId = itemId,
        )
        request(
            service = { otherService.couponGet(req) },
            onSucceed = {
                "领取优惠券成功".xToast()
                onSucceed.invoke()
            },
        )
    }
}
