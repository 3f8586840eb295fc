/*
 * Adapts GoodCheckView into BoxScope content for the given good; the scope is ignored.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.data.good.GoodDetailBean

internal class GoodInfoCheckContent(private val data: GoodDetailBean) :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        GoodCheckView(data)
    }
}
