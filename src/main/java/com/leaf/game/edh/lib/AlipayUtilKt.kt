/*
 * Starts an Alipay payment for an order string off the main thread, then on the main thread calls
 * onSucceed on status 9000, or else logs the result and shows a long failure toast.
 */
@file:JvmName("AlipayUtilKt")

package com.leaf.game.edh.lib

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.leaf.game.edh.lib.pay.AlipayResult
import com.leaf.mxbaselib.util.CommonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Activity.xAlipayCall(s: String, onSucceed: () -> Unit) {
    GlobalScope.launch {
        val alipay = PayTask(this@xAlipayCall)
        // payV2 blocks until the payment ends, so it runs on GlobalScope's default background
        // dispatcher rather than the caller's thread.
        val result = alipay.payV2(s, true)
        val alipayResult = AlipayResult(result)
        val resultInfo = alipayResult.result
        val resultStatus = alipayResult.resultStatus
        withContext(Dispatchers.Main) {
            launch {
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    onSucceed()
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    Log.d("xAlipayCall", alipayResult.toString())
                    CommonUtils.showToastLong(this@xAlipayCall, "支付失败," + resultInfo)
                }
            }
        }
    }
}
