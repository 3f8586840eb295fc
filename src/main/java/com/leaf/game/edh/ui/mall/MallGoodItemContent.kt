/*
 * Builds the item renderer for the goods grid, giving each item its add-to-cart and detail-opening
 * actions.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.game.edh.data.good.GoodListBean

/**
 * isLast needs both no more pages and the last index, e.g. index 9 of 10 items; the cart callback
 * is remembered per view model.
 */
internal fun MallGoodItemContent(
    goodHasMore: MutableState<Boolean>,
    goodList: SnapshotStateList<GoodListBean>,
    mViewModel: CartVm,
): @Composable (GoodListBean, Int) -> Unit = { it: GoodListBean, index: Int ->
    val isLast = !goodHasMore.value && index == goodList.lastIndex // 是否为最后一项数据，且没有更多数据
    val onAddToCart: (GoodListBean) -> Unit = remember(mViewModel) { MallAddToCartAction(mViewModel) }
    MallCardItemView(it, isLast, onAddToCart, MallOpenGoodDetail)
}
