/*
 * Syncs the shared page index and tab selection to a new index, with no extra callback.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.base.appViewModel

internal class MyDetectScreenPageSwitch(
    private val vm: MyDetectVm
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        appViewModel.myDetectPageIndex.value = index
        // Only the tab at position index stays selected. An out-of-range index clears every tab.
        vm.tabList.value = vm.tabList.value.mapIndexed { i, item ->
            item.copy(isSelected = i == index)
        }.toMutableList()
    }
}
