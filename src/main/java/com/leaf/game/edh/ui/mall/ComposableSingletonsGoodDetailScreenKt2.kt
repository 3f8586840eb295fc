/*
 * Box-scoped content object with an empty body, so passing it fills a content slot without adding
 * children.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGoodDetailScreenKt2 : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(visibleStack: BoxScope) {
        // Emits nothing.
    }
}
