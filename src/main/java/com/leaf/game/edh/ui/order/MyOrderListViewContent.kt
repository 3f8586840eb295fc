/*
 * Shows one order list as a list that loads more pages. It reads the current orders and the
 * has-more flag from Compose state. Its load-more callback asks OrderListVm for the next page.
 * Each row is drawn by MyOrderListItemContent, which gets both view models and the Context.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.ui.mall.OrderVm

class MyOrderListViewContent (
    private val list: State<List<OrderListBean>>,
    private val listHasMore: MutableState<Boolean>,
    private val orderListVm: OrderListVm,
    private val orderVm: OrderVm,
    private val context: Context
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Reading list.value and listHasMore.value during composition subscribes this call to both
        // states, so a new page or a change to the flag recomposes the list.
        MyListWithLoadMore(
            list = list.value,
            itemPadding = 12.0,
            hasMore = listHasMore.value,
            loadMore = { orderListVm.MyOrderListLoadNextPage() },
            itemContent = MyOrderListItemContent(
                orderVm = orderVm,
                orderListVm = orderListVm,
                mContext = context
            )
        )
    }
}
