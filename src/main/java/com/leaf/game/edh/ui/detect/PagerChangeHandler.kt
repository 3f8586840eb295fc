/*
 * Handles a pager page change by storing the page, forwarding it to the pager's own callback, then
 * marking only the matching tab as selected.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableIntState
import com.leaf.game.edh.ui.report.ReportDetailVm

// 页面变化处理器
internal class PagerChangeHandler(
    private val onPageChange: (Int) -> Unit,
    private val vm: ReportDetailVm,
    private val initialPage: MutableIntState
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        initialPage.intValue = page
        onPageChange(page)
        // 同步选中的标签
        vm.tabList.value = vm.tabList.value.mapIndexed { index, uiChooseItem ->
            uiChooseItem.copy(isSelected = index == page)
        }.toMutableList()
    }
}
