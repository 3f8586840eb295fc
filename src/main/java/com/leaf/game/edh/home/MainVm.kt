package com.leaf.game.edh.home

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.R
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem

/**
 * Four bottom tabs in display order. Only the first is marked default, and each has a normal icon
 * and a chosen icon. The list is held in state, so assigning a new list recomposes its readers.
 */
class MainVm : BaseVm() {
    val tabList = mutableStateOf(
        listOf(
            UIChooseItem(
                name = "首页",
                iconId = R.mipmap.ic_tab_home_n,
                chooseIcon = R.mipmap.ic_tab_home_h,
                default = true
            ),
            UIChooseItem(
                name = "报告",
                iconId = R.mipmap.ic_tab_report_n,
                chooseIcon = R.mipmap.ic_tab_report_h,
                default = false
            ),
            UIChooseItem(
                name = "商城",
                iconId = R.mipmap.ic_tab_mall_n,
                chooseIcon = R.mipmap.ic_tab_mall_h,
                default = false
            ),
            UIChooseItem(
                name = "我的",
                iconId = R.mipmap.ic_tab_mine_n,
                chooseIcon = R.mipmap.ic_tab_mine_h,
                default = false
            )
        )
    )
}
