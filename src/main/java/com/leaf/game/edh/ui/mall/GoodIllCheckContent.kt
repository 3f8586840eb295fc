/*
 * Passes the current value of the shared good state to GoodIllCheckView each time Content composes
 * inside a box.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.good.GoodDetailBean

class GoodIllCheckContent(
    private val goodDelegate: MutableState<GoodDetailBean>
) {

    @Composable
    fun BoxScope.Content() {
        GoodIllCheckView(goodDelegate.value)
    }
}
