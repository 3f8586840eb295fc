/*
 * On a tab click, rebuilds vm.tabList from tabListState so the clicked tab is selected, then
 * passes the index to pagerFun.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ui.report.ReportDetailVm

// 处理标签点击选择
internal class TabSelectHandler(
    private val vm: ReportDetailVm,
    private val pagerFun: MutableState<(Int) -> Unit>,
    private val tabListState: MutableState<List<UIChooseItem>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        vm.tabList.value = tabListState.value.map { item ->
            item.copy(isSelected = tabListState.value[index] == item)
        }
        pagerFun.value(index)
    }
}
