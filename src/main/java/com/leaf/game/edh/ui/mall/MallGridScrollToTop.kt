/*
 * Builds a callback that scrolls the goods grid back to its first item after a tab is selected.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 列表返回顶部
 */
internal fun getSelectTabAction(coroutineScope: CoroutineScope, scrollState: LazyGridState): () -> Unit =
    {
        coroutineScope.launch {
            // The scroll runs 200 ms after the call, inside the given scope, not at once.
            delay(200)
            // 回到顶部
            scrollState.scrollToItem(0, 0)
        }
    }
