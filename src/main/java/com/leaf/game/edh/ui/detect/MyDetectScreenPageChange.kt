/*
 * Records page i in appViewModel, forwards i to the wrapped callback, then marks only tab i
 * selected.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.base.appViewModel

internal class MyDetectScreenPageChange(
    private val it: (Int) -> Unit,
    private val vm: MyDetectVm
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        appViewModel.myDetectPageIndex.value = i
        it(i)
        // With three tabs and i = 1, this gives false, true, false. An i outside the list leaves
        // no tab selected.
        vm.tabList.value = vm.tabList.value.mapIndexed { index, item ->
            item.copy(isSelected = index == i)
        }.toMutableList()
    }
}
