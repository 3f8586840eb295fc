/*
 * Holds a result where only body and success must be supplied; every other field defaults to null
 * and is typed Any.
 */
package com.leaf.mxnetlib.bean

import com.google.gson.annotations.SerializedName

data class Data(
    val code: Any? = null,
    val msg: Any? = null,
    val subCode: Any? = null,
    val subMsg: Any? = null,
    val body: String,
    val params: Any? = null,
    val merchantOrderNo: Any? = null,
    val outTradeNo: Any? = null,
    @SerializedName("sellerId")
    val sellerID: Any? = null,
    val totalAmount: Any? = null,
    val tradeNo: Any? = null,
    val success: Boolean,
    val errorCode: Any? = null
)
