package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * goodsid is a required String here, unlike the nullable Long ids beside it.
 */
data class ReqOrderFromCart(

    @SerializedName("address_id")
    val addressid: Long? = null,

    @SerializedName("coupon_id")
    val couponid: Long? = null,

    @SerializedName("goods_id")
    val goodsid: String,

    @SerializedName("pay_type")
    val payType: Int? = null,

    val remark: String? = null,

)
