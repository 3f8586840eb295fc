/*
 * One order as shown in a list, read by Gson with snake_case keys, with its goods, its price kept
 * as text and its state text, from which xStatus derives a status.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.DataValueBean
import com.leaf.game.edh.data.ui.OderStatusEn

data class OrderListBean(
    @SerializedName("order_id") val orderId: Long? = null,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("pay_price") val payPrice: String? = null,
    @SerializedName("create_time") val createTime: String? = null,
    val goods: List<CartBean>? = null,
    @SerializedName("state_text") val stateText: DataValueBean? = null,
    val isAllowRefund: Boolean? = null,
)

/**
 * Returns a nullable type, unlike the detail version, though both pass the same value to
 * fromValue.
 */
fun OrderListBean.xStatus(): OderStatusEn? {
    return OderStatusEn.fromValue(stateText?.value)
}
