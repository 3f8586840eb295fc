/*
 * When the pager is laid out, replaces pagerFun with a PagerChangeHandler wrapping the pager's
 * page-change callback, so later tab clicks from TabSelectHandler reach that callback through it.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.ui.report.ReportDetailVm

// Pager布局处理器
internal class PagerLayoutHandler(
    private val pagerFun: MutableState<(Int) -> Unit>,
    private val vm: ReportDetailVm,
    private val initialPage: MutableIntState
) : (PagerState, (Int) -> Unit) -> Unit {
    override fun invoke(pagerState: PagerState, onPageChange: (Int) -> Unit) {
        pagerFun.value = PagerChangeHandler(onPageChange, vm, initialPage)
    }
}
