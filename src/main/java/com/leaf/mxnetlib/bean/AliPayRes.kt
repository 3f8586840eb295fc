/*
 * Response holding a numeric code, string data and message, declared non-null.
 */
package com.leaf.mxnetlib.bean

data class AliPayRes(
    val code: Long,
    val data: String,
    val msg: String
)
