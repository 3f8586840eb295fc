/*
 * Rebuilds the tab list so that only the tab at the given index is selected. It reads the tabs
 * from tabListState and writes the result to mViewModel.tabList.
 */
package com.leaf.game.edh.home

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

class HomeTabListUpdater(
    private val mViewModel: MainVm,
    private val tabListState: MutableState<List<UIChooseItem>>,
) {

    fun update(index: Int) {
        // With an index outside 0 until size, every tab ends up unselected.
        mViewModel.tabList.value = tabListState.value.mapIndexed { tabIndex, tab ->
            tab.copy(isSelected = tabIndex == index)
        }
    }
}
