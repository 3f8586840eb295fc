/*
 * Holds one product entry decoded by Gson, mapping snake_case JSON keys onto nullable fields, so a
 * missing key stays null.
 */
package com.leaf.game.edh.data.good

import com.google.gson.annotations.SerializedName

/**
 * Only item and itemNum default to 0 instead of null. Because item has no SerializedName, it reads
 * the JSON key "item".
 */
data class GoodListBean(
    @SerializedName("goods_id")
    val goodsId: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    @SerializedName("selling_point")
    val sellingPoint: String? = null,
    @SerializedName("goods_type")
    val goodsType: Int? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    @SerializedName("goods_price")
    val goodsPrice: String? = null,
    @SerializedName("goods_line_price")
    val goodsLinePrice: String? = null,
    @SerializedName("goods_sales")
    val goodsSales: Int? = null,
    val item: Int = 0,
    @SerializedName("item_num")
    val itemNum: Int = 0,
)
