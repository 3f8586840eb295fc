/*
 * Holds the checkout summary read from JSON with Gson, where SerializedName maps each snake_case
 * key to its camelCase field; delivery and address have no annotation, so their keys match their
 * field names.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.CouponItemBean

/**
 * Every field is nullable with a null default, so a key missing from the response leaves its field
 * null. Money amounts such as expressPrice, orderTotalPrice, couponMoney and orderPayPrice are
 * strings, so callers must parse them before doing arithmetic.
 */
data class OrderCheckoutInfo(
    @SerializedName("goods_list")
    val goodsList: List<CartBean>? = null,
    @SerializedName("order_total_num")
    val orderTotalNum: Int? = null,
    @SerializedName("coupon_list")
    val couponList: List<CouponItemBean>? = null,
    @SerializedName("has_error")
    val hasError: Boolean? = null,
    @SerializedName("error_msg")
    val errorMsg: String? = null,
    val delivery: Int? = null,
    val address: AddressItemBean? = null,
    @SerializedName("exist_address")
    val existAddress: Boolean? = null,
    @SerializedName("express_price")
    val expressPrice: String? = null,

    @SerializedName("pay_type")
    val payType: Int? = null,
    @SerializedName("order_total_price")
    val orderTotalPrice: String? = null,
    @SerializedName("coupon_id")
    val couponId: Int? = null,
    @SerializedName("coupon_money")
    val couponMoney: String? = null,
    @SerializedName("intra_region")
    val intraRegion: Boolean? = null,
    @SerializedName("order_price")
    val orderPrice: String? = null,
    @SerializedName("order_pay_price")
    val orderPayPrice: String? = null
)
