/*
 * The server reply after placing a payment, plus checks for which payment channel its data can
 * start.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.data.ui.PayMethodTypeEn

data class OrderPayRes(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("pay_type") val payType: String? = null,
    val payment: PayBodyWrapper? = null,
)
/**
 * True only when pay_type equals the alipay value as text and payment body is not xTextEmpty.
 */
fun OrderPayRes.isAlipay(): Boolean {
    return payType == PayMethodTypeEn.alipay.value.sText && !payment?.body.xTextEmpty
}
/**
 * Same check for wechat, but it tests prepayId instead of body.
 */
fun OrderPayRes.isWechat(): Boolean {
    return payType == PayMethodTypeEn.wechat.value.sText && !payment?.prepayId.xTextEmpty
}
