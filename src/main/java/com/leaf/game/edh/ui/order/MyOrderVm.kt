/*
 * Keeps the order tabs as Compose state, built from MyOrderTabEn in the order declared, with the
 * first tab selected.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem

class MyOrderVm : BaseVm() {
    private val _detectTypeList = MyOrderTabEn.values()
        .mapIndexed { index, item -> UIChooseItem(item.title, isSelected = index == 0) }
    /**
     * Callers replace value rather than change the list in place, so readers of this state
     * recompose.
     */
    val tabList: MutableState<List<UIChooseItem>> = mutableStateOf(_detectTypeList.toMutableList())
}

inline fun <reified T : Enum<T>> T.parseEnum(name: String): T {
    return this
}
