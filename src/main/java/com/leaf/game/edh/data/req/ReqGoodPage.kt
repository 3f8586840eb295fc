package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.base.ReqPage

/**
 * 请求产品列表
 */
data class ReqGoodPage(
    @SerializedName("category_id")
    val typeId: Long? = null,

    @SerializedName("goods_type")
    val typeEn: Int? = GoodTypeEn.NORMAL.value,
) : ReqPage()
