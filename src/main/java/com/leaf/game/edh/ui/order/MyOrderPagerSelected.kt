/*
 * Handles a page selection by storing the index in the shared int state and passing it to the
 * pager's callback. It then assigns a new tab list in which only the item at that index is
 * selected, and the new assignment is what triggers recomposition.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.MutableIntState

class MyOrderPagerSelected(
    private val onPageChanged: (Int) -> Unit,
    private val viewModel: MyOrderVm,
    private val initialPage: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        initialPage.intValue = index
        onPageChanged(index)
        // 同步切换头部高亮
        viewModel.tabList.value = viewModel.tabList.value.mapIndexed { i, item ->
            item.copy(isSelected = i == index)
        }.toMutableList()
    }
}
