package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 发起退款/售后申请
 */
data class ReqRefundReason(
        @SerializedName("add_reason_img")
        val image: String? = null,
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("refund_reason")
        val refundReason: String? = null,
)
