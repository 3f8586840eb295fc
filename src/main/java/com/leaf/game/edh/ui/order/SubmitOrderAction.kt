/*
 * Submits the order through OrderVm and decides the next step in its callback. The checks run in
 * order. If appViewModel.isShowPay is false, it only navigates back. An exchange order shows a
 * toast and goes to myOrder with "toSend". Otherwise it starts Alipay or WeChat pay from the
 * returned OrderPayRes.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnArgsRoute
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.order.OrderPayRes
import com.leaf.game.edh.data.order.isAlipay
import com.leaf.game.edh.data.order.isWechat
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.pay.wx.wxPay
import com.leaf.game.edh.lib.xAlipayCall
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.mxbaselib.ext.unWrapActivity

/**
 * 下单动作。
 */
internal class SubmitOrderAction(
    private val viewModel: OrderVm,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The steps below run inside the submitOrder callback, so they happen only when OrderVm
        // calls it back.
        viewModel.submitOrder { res: OrderPayRes? ->
            if (!appViewModel.isShowPay) {
                send(NaviState.back)
                return@submitOrder
            }
            if (viewModel.isSetExChange) {
                "兑换成功".xToast()
                val invoke = OrderScreenInvoke("toSend")
                send(NaviState.BackAndGo(xn_graph.dest.myOrder.xnArgsRoute, invoke))
                return@submitOrder
            }
            // 下单成功，根据 支付渠道 拉起支付
            "下单成功".xToast()
            // A null result ends here after the success toast, so no payment starts.
            res ?: return@submitOrder
            if (res.isAlipay()) {
                // Alipay needs an Activity; if none can be unwrapped, nothing launches and there
                // is no back navigation.
                val activityContext = context.unWrapActivity()
                if (activityContext != null) {
                    // 支付宝
                    activityContext.xAlipayCall(res.payment?.body.sText) {
                        send(NaviState.back)
                    }
                }
            }
            // This is a separate if and not an else, so both channel checks are evaluated. The
            // WeChat payload is the payment object serialized to JSON with the shared gson.
            if (res.isWechat()) {
                val data = gson.toJson(res.payment)
                context.wxPay(data)
            }
        }
    }
}
