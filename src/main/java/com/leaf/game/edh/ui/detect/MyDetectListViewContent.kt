package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.game.edh.data.detect.DetectListBean

internal class MyDetectListViewContent(
    private val list: MutableState<List<DetectListBean>>,
    private val listHasMore: MutableState<Boolean>,
    private val orderListVm: DetectListVm
) {
    @Composable
    operator fun invoke() {
        // Reads list and listHasMore during composition, so replacing either value recomposes the
        // list. An empty list shows nothing.
        MyListWithLoadMore(
            list = list.value,
            itemPadding = 12.0,
            hasMore = listHasMore.value,
            loadMore = MyDetectListViewLoadMore(orderListVm),
            itemContent = { it, _ -> MyDetectItemView(it) },
        )
    }
}
