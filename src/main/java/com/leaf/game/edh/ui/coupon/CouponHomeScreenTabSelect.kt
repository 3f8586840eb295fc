/*
 * Handles a tab click. Every tab whose title equals the clicked tab's title is marked selected,
 * and all other tabs are cleared. The new list is written to vm.tabList, and then the pager
 * scrolls to the clicked tab.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

internal class CouponHomeScreenTabSelect(
    private val vm: CouponHomeVm,
    private val tabList: MutableState<List<UIChooseItem>>,
    private val pagerFun: MutableState<(Int) -> Unit>,
) : (UIChooseItem, Int) -> Unit {
    override fun invoke(it: UIChooseItem, index: Int) {
        vm.tabList.value = tabList.value.map { item ->
            item.copy(isSelected = item.title == it.title)
        }.toMutableList()
        pagerFun.value(index)
    }
}
