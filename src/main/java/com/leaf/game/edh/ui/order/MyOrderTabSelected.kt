/*
 * Selects a tab without telling the pager: it stores the index in the shared int state and assigns
 * a new tabList in which only that item is selected.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.MutableIntState

class MyOrderTabSelected(
    private val viewModel: MyOrderVm,
    private val initialPage: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        initialPage.intValue = index
        viewModel.tabList.value = viewModel.tabList.value.mapIndexed { i, item ->
            item.copy(isSelected = i == index)
        }.toMutableList()
    }
}
