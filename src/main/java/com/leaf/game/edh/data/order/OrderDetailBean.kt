/*
 * Holds one order's detail read from JSON with Gson; goods are CartBean items, the same type that
 * toGoodListBean converts.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.DataValueBean

/**
 * Fields without SerializedName (goods, address, express and isAllowRefund) match JSON keys of the
 * same name. express is typed Any, so it holds whatever Gson builds for untyped JSON.
 */
data class OrderDetailBean(
    @SerializedName("order_id")
    val orderId: Long? = null,
    @SerializedName("order_no")
    val orderNo: String? = null,
    @SerializedName("pay_price")
    val payPrice: String? = null,
    @SerializedName("pay_type")
    val payType: DataValueBean? = null,
    @SerializedName("pay_time")
    val payTime: String? = null,
    @SerializedName("delivery_time")
    val deliveryTime: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,

    val goods: List<CartBean>? = null,
    val address: AddressItemBean? = null,
    val express: Any? = null,

    @SerializedName("state_text")
    val stateText: DataValueBean? = null,
    val isAllowRefund: Boolean? = null,
)
