/*
 * Holds one order record as an immutable value, with codes kept as Long and amounts and timestamps
 * as String.
 */
package com.leaf.mxnetlib.bean

/**
 * Fields typed Any? default to null, so they can be left out and hold any shape.
 */
data class OrderData(
    val orderNum: String,
    val uid: String,
    val goodKind: Long,
    val orderTotal: String,
    val orderStatus: Long,
    val province: Any? = null,
    val remark: Any? = null,
    val payType: Long,
    val payTotal: Any? = null,
    val payAt: Any? = null,
    val refoundAt: Any? = null,
    val isHandled: Any? = null,
    val status: Long,
    val updateAt: String,
    val createAt: String,
    val orderScoreTotal: String,
    val goodsList: Any? = null,
    val user: Any? = null
)
