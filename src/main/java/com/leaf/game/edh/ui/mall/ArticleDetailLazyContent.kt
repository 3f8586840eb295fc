/*
 * Builds the body of an article detail screen as a class usable as a lazy list content lambda,
 * since invoking it with a LazyListScope adds a fixed run of items. The first five sections all
 * receive the same MutableState, and the tag list feeds the last two items.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.csp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyStillStaggerGridFor
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.view.ZStack

/**
 * Implementing (LazyListScope)->Unit lets an instance be passed wherever lazy list content is
 * expected.
 */
private class ArticleDetailLazyContent(
    val articleDelegate : MutableState<ArticleBean>,
    val tagList: List<String>
): (LazyListScope)->Unit{
    /**
     * Items appear in call order, so reordering these calls reorders the screen, and spacers
     * follow only the first two sections.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item{
            ArticleDetailItem1(articleDelegate)
        }
        scope.item{
            Spacer1()
        }
        scope.item{
            ArticleDetailItem2(articleDelegate)
        }
        scope.item{
            Spacer1()
        }
        scope.item{
            ArticleDetailItem3(articleDelegate)
        }
        scope.item {
            ArticleDetailItem4(articleDelegate)
        }
        scope.item {
            ArticleDetailItem5(articleDelegate)
        }
        scope.item {
            ArticleDetailItem6(tagList)
        }
        scope.item {
            ZStack(){
                // With no tags, the ZStack item is still added but stays empty.
                if (tagList.isNotEmpty()) {
                    // Three-column staggered tag grid
                    MyStillStaggerGridFor(
                        tagList,
                        3,
                        space = 10.0,
                        modifier = { mdf.fillMaxWidth() },
                        content = {
                            Tag(string = it, tagFont = 12.csp)
                        })
                }
            }
        }
    }
}
