package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.ui.PayMethodTypeEn

/**
 * payMethod falls back to PayMethodTypeEn.wechat's value when the caller omits it.
 */
data class ReqPayOrder(
    @SerializedName("order_id")
    val orderId: Long?,

    @SerializedName("pay_type")
    val payMethod: Int = PayMethodTypeEn.wechat.value,
)
