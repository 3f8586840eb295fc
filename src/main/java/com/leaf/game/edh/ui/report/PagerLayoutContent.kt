/*
 * Installs the page-selection callback into the shared pagerFun holder. Once invoked, the stored
 * lambda marks the chosen tab selected, writes the new list to the view model, then forwards the
 * index to onPageSelected.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

//page layout
internal class PagerLayoutContent(
    private val viewModel: ReportDetailVm,
    private val tabList: MutableState<List<UIChooseItem>>,
    private val pagerFun: MutableState<(Int) -> Unit>,
) : (PagerState, (Int) -> Unit) -> Unit {
    override fun invoke(
        pagerState: PagerState,
        onPageSelected: (Int) -> Unit
    ) {
        pagerFun.value = { select ->
            viewModel.tabList.value = tabList.value.map {
                // A tab is selected when it equals the element at index select, so equal tabs are
                // all selected; an out-of-range select throws.
                it.copy(isSelected = tabList.value[select] == it)
            }
            onPageSelected.invoke(select)
        }
    }
}
