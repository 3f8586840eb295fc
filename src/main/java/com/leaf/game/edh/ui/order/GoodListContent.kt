package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.toGoodListBean

/**
 * Box content listing the order's goods. Every row shows the same order status text, which is null
 * when the order has none.
 */
private class GoodListContent(
    private val goodList: List<CartBean>,
    private val data: OrderDetailBean,
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Only index 0 is marked first, so only the top row differs.
        MyStillList(
            list = goodList,
            pt = 10.0,
            itemContent = { cartBean, index ->
                GoodCartItemView(
                    bean = cartBean.toGoodListBean(),
                    isFirst = index == 0,
                    statusTitle = data.stateText?.text,
                    totalNum = cartBean.totalNum,
                )
            },
        )
    }
}
