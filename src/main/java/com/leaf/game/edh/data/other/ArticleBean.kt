/*
 * Article parsed by Gson with tags, linked goods and images; SerializedName maps read_num and
 * create_time to camelCase fields, and every field defaults to null.
 */
package com.leaf.game.edh.data.other

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.good.GoodListBean

data class ArticleBean(
    val id: Int? = null,
    val title: String? = null,
    val author: String? = null,
    val content: String? = null,
    @SerializedName("read_num")
    val readNum: Int? = null,
    val tags: List<String>? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val goods: GoodListBean? = null,
    val imgs: List<ImgBean>? = null
)
