package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.ui.PayMethodTypeEn

/**
 * payType falls back to PayMethodTypeEn.wechat's value when the caller omits it.
 */
data class ReqPayOrder(
    @SerializedName("order_id")
    val orderid: Long?,

    @SerializedName("pay_type")
    val payType: Int = PayMethodTypeEn.wechat.value,
)
