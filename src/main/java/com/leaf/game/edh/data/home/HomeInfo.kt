package com.leaf.game.edh.data.home

import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.other.CategoryBean

// 首页内容
data class HomeInfo(
    val banner: List<BannerBean>? = null,
    val category: List<CategoryBean>? = null,
    val tjNews: List<ArticleBean>? = null
)
