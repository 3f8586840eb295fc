/*
 * Shows the goods description block, with 12.vsp of top padding, only while the content field is
 * not flagged empty by xTextEmpty.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.view.VisibleStack

@Composable
fun LazyItemScope.DescriptionItem(good: MutableState<GoodDetailBean>) {

    // Reading good.value here ties visibility to that state, so a new bean recomposes this item.
    VisibleStack(
        if (good.value.content.xTextEmpty) false else true,
        onModifier = VisibleStackPadding,
        content = { ComposableSingletonsGoodDetailScreenKt2(this) }
    )
}
