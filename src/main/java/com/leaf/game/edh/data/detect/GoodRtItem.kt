/*
 * Gson-mapped goods entry read from snake_case keys, with ids, name, image and an integer item
 * defaulting to 0.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName

data class GoodRtItem(
    @SerializedName("goods_id") val goodsId: Long? = null,
    @SerializedName("goods_name") val goodsName: String? = null,
    @SerializedName("image_id") val imageId: Long? = null,
    @SerializedName("goods_img") val goodsImg: String? = null,
    val item: Int = 0,
)
