/*
 * Holds a response envelope: result code, message, success flag, paging counters and a non-null
 * data payload.
 */
package com.leaf.mxnetlib.bean

data class OrderPayRes(
    val retCode: Long,
    val retMsg: String,
    val succeed: Boolean,
    val data: Data,
    val list: Any? = null,
    val attach: Any? = null,
    val paged: Boolean,
    val page: Long,
    val pageTotal: Long,
    val total: Long,
    val status: Long,
    val message: String
)
