/*
 * Shows one article's detail page: it picks a view model, passes it the article id from the
 * optional invoke argument, and starts loading once. It then renders the title, a web view of the
 * content and a row of tag boxes. All three read the same article state, so they update together
 * when loading fills it in.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.MyWebView
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.HomeLayout

@Composable
fun ArticleDetailScreen(invoke: ArticleDetailInvoke? = null) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null) {
        ArticleDetailVm::class.java.newInstance()
    } else {
        viewModel<ArticleDetailVm>()
    }
    // The id is assigned on every recomposition, before the effect below first runs. This means
    // initData sees the id from the invoke argument.
    if (invoke != null) {
        vm.articleId = invoke.id
    }
    val state = remember { vm.article }
    // The Unit key runs the load only once per time this screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        vm.initData()
    }
    // While the article is still null, no tags are drawn.
    val tags = state.value?.tags ?: listOf()
    HomeLayout(title = "详情", bgColor = AppStyle.white) {
        10.vSpacer()
        val padding = mdf
            .fillMaxWidth()
            .padding(horizontal = 20.hsp)
        LazyColumn(padding) {
            item {
                ArticleTitleItem(state)
            }
            item {
                MyWebView(content = state.value?.content, isBodyWrap = true)
            }
            item {
                Row {
                    tags.forEach { tag ->
                        Box(ArticleSizeModifier(Modifier)) {
                            MyBlackText(tag, 14, 4)
                        }
                    }
                }
            }
        }

    }
}

@Preview
@Composable
fun ArticleDetailScreenPreview() {
    // With no invoke argument, the view model's articleId is left at whatever value it already
    // holds.
    ArticleDetailScreen()
}
