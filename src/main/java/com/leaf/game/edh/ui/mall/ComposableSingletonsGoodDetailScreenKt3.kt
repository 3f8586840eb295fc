/*
 * Lazy-list item body, shared as one object, whose only content is a single spacer call.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletonsGoodDetailScreenKt3 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Gap of 20 through vSpacer.
        20.vSpacer()
    }
}
