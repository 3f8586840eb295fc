/*
 * Lazy-list item that shows an order's goods inside a padded white card, and hides the whole card
 * when the order has no goods.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.view.VisibleStack

internal class LazyItemContent(val dataState: MutableState<OrderDetailBean>):@Composable (LazyItemScope) -> Unit{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null goods list counts as empty, so VisibleStack stays hidden instead of drawing an
        // empty card.
        val goods = dataState.value.goods ?: emptyList()
        VisibleStack(visible = goods.isNotEmpty(), onModifier = { VisibleStackModifier()(this) }, content = GoodListContent(goods, dataState.value))
    }
}
