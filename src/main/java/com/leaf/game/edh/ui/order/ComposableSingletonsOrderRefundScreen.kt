/*
 * Holds one shared cart-row renderer for the refund screen. It turns a CartBean into its list bean
 * and shows its totalNum as the count.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.Composable
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.toGoodListBean

object ComposableSingletonsOrderRefundScreen {
    internal val `lambda-1`: @Composable (CartBean, Int) -> Unit =
        { it: CartBean, index: Int ->
            GoodCartItemView(
                data = it.toGoodListBean()
                , count = it.totalNum
            )

        }
}
