/*
 * Cart request keyed by goods_id, with goods_num defaulting to one.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqCartOp(
    @SerializedName("goods_id")
    val goodsid: Long,
    @SerializedName("goods_num")
    val goodsNum: Int = 1
)
