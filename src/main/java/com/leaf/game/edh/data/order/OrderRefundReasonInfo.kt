package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.AddressItemBean

//退款——原因
data class OrderRefundReasonInfo(
    val order: OrderDetailBean? = null,
    val refundTypes: Map<String, String>? = null,
    val content: List<String>? = null,
    @SerializedName("retrun_address")
    val retrunAddress: AddressItemBean? = null
)
