package com.leaf.mxnetlib.bean

/**
 * 发起请求购买
 */
data class OrderBuy(

    val retCode: Long,

    val retMsg: String,

    val succeed: Boolean,

    val data: OrderData,

    val list: Any? = null,

    val attach: Any? = null,

    val paged: Boolean,

    val page: Long,

    val pageTotal: Long,

    val total: Long,

    val status: Long,

    val message: String
)
