/*
 * Draws the article title as semi-bold text from the shared article state. A null article gives a
 * null title, and reading the state recomposes this item once loading sets it.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.other.ArticleBean

@Composable
internal fun LazyItemScope.ArticleTitleItem(article: MutableState<ArticleBean?>) {
    MyBlackText(
        article.value?.title,
        22,
        4,
        fontWeight = FontWeight.SemiBold
    )
}
