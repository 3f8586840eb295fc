/*
 * Renders GoodInfoView for the current bean as a lazy-list item, recomposing whenever the state is
 * given a new bean.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.good.GoodDetailBean

internal class GoodInfoItem(
    private val good: MutableState<GoodDetailBean>
) {
    @Composable
    fun LazyItemScope.Content() {
        GoodInfoView(good.value)
    }
}
