/*
 * On a tab tap, marks tabs selected by title and then passes index i to whatever function pagerFun
 * holds.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

internal class MyDetectScreenTabSelect(
    private val vm: MyDetectVm,
    private val tabList: MutableState<List<UIChooseItem>>,
    private val pagerFun: MutableState<(Int) -> Unit>
) : (UIChooseItem, Int) -> Unit {
    override fun invoke(it: UIChooseItem, i: Int) {
        // Reads from the tabList parameter but writes vm.tabList. Every tab whose title equals the
        // tapped one becomes selected.
        vm.tabList.value = tabList.value.map { item ->
            item.copy(isSelected = item.title == it.title)
        }.toMutableList()
        // Runs after the title update. If pagerFun holds a MyDetectScreenPageChange, it reselects
        // tabs by index afterwards.
        pagerFun.value(i)
    }
}
