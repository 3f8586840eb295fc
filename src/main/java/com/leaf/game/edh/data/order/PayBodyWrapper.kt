package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName

//支付内容
data class PayBodyWrapper(
    val body: String? = null,
    @SerializedName("prepay_id")
    val prepayId: String? = null,
    val nonceStr: String? = null,
    val partnerid: String? = null,
    val timeStamp: String? = null,
    val paySign: String? = null
)
