/*
 * Box-scoped body that only shows GoodCheckGraphCardView, with false as its single argument.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGoodDetailInfoViewsKt1 : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(padding: BoxScope) {
        GoodCheckGraphCardView(false)
    }
}
