/*
 * Places an order paid by exchange code, rejecting an empty code first and passing a
 * missing-address error or success to the caller's callbacks.
 */
package com.leaf.game.edh.ui.coupon

import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.xToast
import com.leaf.game.edh.api.orderService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.req.ReqOrderFromGood
import com.leaf.game.edh.data.ui.SetPayMethodEn

class SetExchangeVm : BaseVm() {
    fun exchangeSet(
        code: String?,
        onGoAddAddress: () -> Unit = {},
        onSucceed: () -> Unit = {}
    ) {
        // An empty or null code shows a toast and returns before any request is built.
        if (code.xTextEmpty) {
            "请输入兑换码".xToast()
            return
        }
        // Only the pay type and the exchange code are set here.
        val good = ReqOrderFromGood(
            payType = SetPayMethodEn.exChangeCode.value,
            exchangeCode = code
        )
        request({
            orderService.goodSubmit(good = good)
        }, onErrorCall = {
            // A missing delivery address sends the user to add one
            if ("没有选择配送地址" in it.sText) {
                onGoAddAddress()
            }
        }) {
            "兑换成功".xToast()
            onSucceed()
        }
    }
}
