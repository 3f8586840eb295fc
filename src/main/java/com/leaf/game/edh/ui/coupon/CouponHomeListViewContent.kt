package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.game.edh.data.CouponItemBean

private class CouponHomeListViewContent(
    private val list: MutableState<List<CouponItemBean>>,
) {
    @Composable
    operator fun invoke() {
        // Reads list.value during composition, so replacing the list recomposes it; an empty list
        // shows nothing.
        MyListWithLoadMore(
            list = list.value,
            hPadding = 12,
            enableLoadMore = true,
        ) { item, _ ->
            CouponItemView(item)
        }
    }
}
