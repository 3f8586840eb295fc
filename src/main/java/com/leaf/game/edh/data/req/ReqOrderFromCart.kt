package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * goodIds is a required String here, unlike the nullable Long ids beside it.
 */
data class ReqOrderFromCart(

    @SerializedName("address_id")
    val addressId: Long? = null,

    @SerializedName("coupon_id")
    val couponId: Long? = null,

    @SerializedName("goods_id")
    val goodIds: String,

    @SerializedName("pay_type")
    val payType: Int? = null,

    val remark: String? = null,

)
