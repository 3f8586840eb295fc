/*
 * Renders a list of cart items as box content, drawing each item with OrderGoodItemView inside
 * MyStillList.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.data.order.CartBean

private class GoodListContent(val goodList: List<CartBean>):@Composable (BoxScope) -> Unit{
    @Composable
    override fun invoke(scope: BoxScope) {
        // Each item view is spaced 10.0 from the next; the box scope goes unused.
        MyStillList(goodList, lineSpacing = 10.0) { item ->
            OrderGoodItemView(item)
        }
    }
}
