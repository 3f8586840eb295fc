/*
 * Lazy-list item body, shared as one object, whose only output is a vertical gap of 13 through
 * vSpacer.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletonsArticleDetailScreenKt1 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        13.vSpacer()
    }
}
