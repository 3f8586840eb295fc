package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 请求领取优惠券
 */
data class ReqCouponGetByCode(
    @SerializedName("coupon_no")
    val code: String?,
)
