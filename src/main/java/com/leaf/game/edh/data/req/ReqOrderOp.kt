/*
 * Names one order by a nullable id, serialized as order_id.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqOrderOp(
    @SerializedName("order_id")
    val orderId: Long?,
)
