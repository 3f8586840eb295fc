/*
 * Holds the detection list screen's state: tab items built from MyDetectTypeEn and the current
 * page index.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem

class MyDetectVm : BaseVm() {

    /**
     * Tabs follow enum declaration order, so only the first entry, all, starts selected.
     */
    private val _detectTypeList = MyDetectTypeEn.values().mapIndexed { index, detectTypeEn ->
        UIChooseItem(title = detectTypeEn.title, isSelected = index == 0)
    }
    val tabList: MutableState<List<UIChooseItem>> = mutableStateOf(arrayListOf<UIChooseItem>().apply {
        addAll(_detectTypeList)
    })

    val pageIndex = mutableStateOf(0)

}
