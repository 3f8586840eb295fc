/*
 * Fills a LazyListScope with the home screen's entries in the order they are added: a fixed entry,
 * the banner card, the ActivatePackageItem and homeItem3 entries (sharing one rect state), another
 * fixed entry, the category entry, a third fixed entry, one card per article, the homeItem6 footer
 * and a last fixed entry. The article cards and the footer both read articleHasMore.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.home.BannerBean
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.other.CategoryBean
import com.leaf.game.edh.view.ZStack

/**
 * Holds the state and callbacks the entries need, and can be passed wherever a LazyListScope.() ->
 * Unit builder is expected.
 */
internal class HomeLazyColumnContent(
    private val articleList: SnapshotStateList<ArticleBean>,
    private val nickName: String,
    private val bannerRatio: MutableFloatState,
    private val bannerList: SnapshotStateList<BannerBean>,
    private val rect: MutableState<Rect>,
    private val categoryList: SnapshotStateList<CategoryBean>,
    private val onGoCategory: (Long) -> Unit,
    private val dirty: Int,
    private val articleHasMore: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = HomeScreenComposables.lambda_1)
        lazyListScope.item(content = HomeScreenCardItem(nickName, bannerRatio, bannerList))
        lazyListScope.item { with(ActivatePackageItem(rect)) { invoke() } }
        lazyListScope.item { homeItem3(rect) }
        lazyListScope.item(content = HomeScreenComposables.lambda_5)
        lazyListScope.item { homeItem4(categoryList, onGoCategory, dirty) }
        lazyListScope.item(content = HomeScreenComposables.lambda_7)
        // With an empty list no article rows are added, but the footer entry below is still added.
        if (articleList.isNotEmpty()) {
            lazyListScope.items(articleList) { bean ->
                val index = articleList.indexOf(bean)
                val isFirst = index == 0
                val isLast = index == articleList.lastIndex
                // Only the outer corners of the first and last article cards are rounded
                val shape = if (isFirst) {
                    RoundedCornerShape(topStart = 10.hsp, topEnd = 10.hsp)
                } else if (isLast) {
                    RoundedCornerShape(bottomEnd = 10.hsp, bottomStart = 10.hsp)
                } else {
                    RoundedCornerShape(0.hsp)
                }
                // Padding comes before clip, so the rounded white card sits 10.hsp in from each
                // side.
                ZStack(
                    mdf.padding(horizontal = 10.hsp).clip(shape).background(AppStyle.white)
                ) {
                    homeItem5(bean, isLast, articleHasMore)
                }
            }
        }
        lazyListScope.item { homeItem6(articleHasMore) }
        lazyListScope.item(content = HomeScreenComposables.lambda_8)
    }
}
