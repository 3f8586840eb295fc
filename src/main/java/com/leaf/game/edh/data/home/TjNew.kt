package com.leaf.game.edh.data.home

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.other.ImgBean

// 推荐资讯
data class TjNew(
    val id: Int? = null,
    val title: String? = null,
    @SerializedName("read_num")
    val readNum: Int? = null,
    val imgs: List<ImgBean>? = null
)
