/*
 * When called with a PagerState and the pager's page-change callback, it stores a new
 * MyOrderPagerSelected in pagerFun. After that, any call through pagerFun updates the index and
 * the tab highlights and forwards the index to that callback.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class MyOrderPagerSetup(
    private val pagerFun: MutableState<(Int) -> Unit>,
    private val viewModel: MyOrderVm,
    private val initialPage: MutableIntState
) : (PagerState, (Int) -> Unit) -> Unit {
    override fun invoke(state: PagerState, onPageChanged: (Int) -> Unit) {
        pagerFun.value = MyOrderPagerSelected(onPageChanged, viewModel, initialPage)
    }
}
