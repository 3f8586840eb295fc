/*
 * Shipment details read by Gson: courier name and number from snake_case keys, plus tracking
 * entries.
 */
package com.leaf.game.edh.data.order

import com.google.gson.annotations.SerializedName

data class OrderExpressBean(
        @SerializedName("express_name") val expressName: String? = null,
        @SerializedName("express_no") val expressNo: String?= null,
        val list: List<OrderExpressChildBean>? = null
)
