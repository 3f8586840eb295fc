package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * goodsNum defaults to 1, so omitting it orders one item; goodIds here is optional.
 */
data class ReqOrderFromGood(

    @SerializedName("address_id")
    val addressId: Long? = null,

    @SerializedName("coupon_id")
    val couponId: Long? = null,

    @SerializedName("goods_id")
    val goodIds: String? = null,

    @SerializedName("goods_num")
    val goodsNum: Int = 1,

    @SerializedName("pay_type")
    val payType: Int? = null,

    val remark: String? = null,

    @SerializedName("pay_code")
    val exchangeCode: String? = null,

)
