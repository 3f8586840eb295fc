package com.leaf.game.edh.data.home

import com.google.gson.annotations.SerializedName

// link :以下根据 link_type 的类型不同 link 值的意义不同
//      1：跳转商品详情
//      2：跳转资讯详情
//      3：访问外部链接
data class BannerBean(
    @SerializedName("image_id")
    val imageId: Int? = null,
    @SerializedName("link_type")
    val linkType: Int? = null,
    val link: String? = null,
    @SerializedName("image_path")
    val imagePath: String? = null
)
