/*
 * Holds the cart response: the goods list, the order count, and the pay total as a Double rather
 * than a string.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName

data class CartInfo(
    // 商品列表
    @SerializedName("goods_list") val goodsList: List<CartBean>? = null,
    // 订单总数
    @SerializedName("order_total_num") val orderTotalNum: Int? = null,
    // 订单总支付金额
    @SerializedName("order_pay_price") val orderPayPrice : Double? = null
)
