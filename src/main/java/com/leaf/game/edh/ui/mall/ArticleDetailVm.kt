/*
 * Loads one article by id into Compose state. The caller must set articleId before initData runs,
 * because the request is built from it at that moment.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.req.ReqArticleDetail

class ArticleDetailVm : BaseVm() {
    var articleId: Long? = null

    val article = mutableStateOf<ArticleBean?>(null)
    override fun initData() {
        // A null id is sent as a null string.
        val reqProfile = ReqArticleDetail(articleId?.toString())
        request(action = {
            otherService.articleDetail(reqProfile)
        }, onSuccess = {
            article.value = it
        })
    }
}
