/*
 * Request body that carries only an order number string.
 */
package com.leaf.mxnetlib.bean

data class AliPayReq(
    val order_num: String
)
