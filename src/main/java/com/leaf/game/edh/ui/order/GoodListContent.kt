/*
 * Renders an order's cart entries as a fixed list inside a Box, drawing one GoodCartItemView per
 * CartBean with 10.0 padding between items.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.toGoodListBean

/**
 * goodList supplies the rows, while data supplies only the status text that every row shares.
 */
internal class GoodListContent(
    private val goodList: List<CartBean>,
    private val data: OrderDetailBean,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        MyStillList(
            list = goodList,
            itemPadding = 10.0,
            itemContent = { cartBean, _ ->
                GoodCartItemView(
                    data = cartBean.toGoodListBean(),
                    statusText = data.stateText?.text,
                    count = cartBean.totalNum,
                )
            },
        )
    }
}
