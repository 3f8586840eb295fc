package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.ui.mall.OrderVm

/**
 * Composable list of orders. Rows come from list and paging stops once listHasMore is false. Both
 * are read on each recomposition, so updating them redraws the list.
 */
class MyOrderListViewContent (
    private val list: MutableState<List<OrderListBean>>,
    private val listHasMore: MutableState<Boolean>,
    private val orderListVm: OrderListVm,
    private val orderVm: OrderVm,
    private val context: Context
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        MyListWithLoadMore(
            flow = list.value,
            vertical = 12.0,
            hasHeadContent = true,
            hasFootContent = true,
            hasMore = listHasMore.value,
            onLoadMore = MyOrderListLoadMore(orderListVm),
            emoptyContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Shown only when the list is empty. The sign is centred across the full
                    // width.
                    Row(modifier = Modifier.align(Alignment.Center)) {
                        NoMoreSign()
                    }
                }
            },
            content = MyOrderListBody(
                orderVm = orderVm,
                orderListVm = orderListVm,
                context = context
            )
        )
    }
}
