/*
 * Holds an integer kind and a goods id; both are required, non-null.
 */
package com.leaf.mxnetlib.bean

data class OrderBuyReq(

    val kind: Int,

    val goodsId: String
)
