package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 请求产品详情
 */
data class ReqGoodDetail(
    @SerializedName("goods_id")
    val goodsid: Long?,
)
