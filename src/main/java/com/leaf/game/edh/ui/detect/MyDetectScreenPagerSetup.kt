/*
 * Ignores the pager state and stores a MyDetectScreenPageChange around the given callback in
 * pagerFun, replacing any earlier one.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class MyDetectScreenPagerSetup(
    private val vm: MyDetectVm,
    private val pagerFun: MutableState<(Int) -> Unit>
) : (PagerState, (Int) -> Unit) -> Unit{
    override fun invoke(pagerState: PagerState, it: (Int) -> Unit) {
        // After this runs, calls to pagerFun.value record the index, run the callback and reselect
        // tabs.
        pagerFun.value = MyDetectScreenPageChange(it, vm)
    }
}
