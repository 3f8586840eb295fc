/*
 * Loads the home screen into Compose-observable lists. A successful home-page request replaces the
 * category and banner lists, resets article paging to page 1 and then chains into the article
 * request. The article request replaces the list on page 1, appends on later pages, and sets the
 * has-more flag from whether the page came back empty.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.game.edh.api.homeService
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.base.ReqPage
import com.leaf.game.edh.data.home.BannerBean
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.other.CategoryBean
import kotlinx.coroutines.flow.MutableStateFlow

class HomeVm : BaseVm() {
    val articleList: SnapshotStateList<ArticleBean> = mutableStateListOf()
    val articleHasMore = mutableStateOf(true)
    /**
     * Read only when readArticleList builds its request and never advanced here, so loading a
     * further page means raising this value before calling readArticleList.
     */
    val articlePage = MutableStateFlow(1)

    val categoryList: SnapshotStateList<CategoryBean> = mutableStateListOf()
    val bannerList: SnapshotStateList<BannerBean> = mutableStateListOf()

    override fun initData() {
        readHomeData()
    }


    fun readHomeData() {
        request(block = {
            homeService.homePage()
        }, onSuccess = {
            it?.category?.let {
                // The list is replaced only when the response carries categories; a null response
                // or null field keeps the old entries.
                categoryList.clear()
                categoryList.addAll(it)
            }

            it?.banner?.let {
                bannerList.clear()
                bannerList.addAll(it)
            }
            articlePage.value = 1
            readArticleList()
        })
    }

    fun readArticleList() {
        // Captured before the request so the clear-or-append choice uses the page actually
        // requested, even if articlePage changes while the call is in flight.
        val page = ReqPage(articlePage.value)
        request(block = {
            otherService.articleList(page)
        }, onSuccess = {
            it?.data?.let {
                if (page.page == 1) articleList.clear()
                articleList.addAll(it)
                // For example, an empty page 3 sets this to false while leaving pages 1–2 in the
                // list.
                articleHasMore.value = it.isNotEmpty()
            }
        })
    }
}
