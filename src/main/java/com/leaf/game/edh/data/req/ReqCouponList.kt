package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 请求拥有的的优惠券
 */
data class ReqCouponList(
    @SerializedName("data_type")
    val status: String,
)
