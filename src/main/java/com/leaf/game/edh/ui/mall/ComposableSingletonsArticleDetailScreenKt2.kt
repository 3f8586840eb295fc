package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

/**
 * Spacer item like the other one, with a gap of 20.
 */
internal object ComposableSingletonsArticleDetailScreenKt2 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        20.vSpacer()
    }
}
