/*
 * Public composable entry that shows ArticleDetailScreen, handing its ArticleDetailInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mall.ArticleDetailInvoke
import com.leaf.game.edh.ui.mall.ArticleDetailScreen

val ArticleDetailScreenEntry: @Composable (ArticleDetailInvoke) -> Unit = { it: ArticleDetailInvoke ->
    ArticleDetailScreen(it)
}
