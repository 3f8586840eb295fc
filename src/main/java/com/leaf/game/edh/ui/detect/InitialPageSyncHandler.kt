/*
 * Records a page index as the current page and marks only the tab at that index as selected; an
 * index outside the list leaves no tab selected.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableIntState
import com.leaf.game.edh.ui.report.ReportDetailVm

internal class InitialPageSyncHandler(
    private val vm: ReportDetailVm,
    private val initialPage: MutableIntState
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        initialPage.intValue = it
        vm.tabList.value = vm.tabList.value.mapIndexed { index, uiChooseItem ->
            uiChooseItem.copy(isSelected = index == it)
        }.toMutableList()
    }
}
