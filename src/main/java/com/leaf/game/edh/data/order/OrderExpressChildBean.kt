/*
 * One tracking entry of a shipment, where every field is an optional string.
 */
package com.leaf.game.edh.data.order

data class OrderExpressChildBean(
        val time: String? = null, val context: String? = null, val ftime: String? = null, val areaCode: String? = null, val areaName: String? = null, val status: String? = null
)
