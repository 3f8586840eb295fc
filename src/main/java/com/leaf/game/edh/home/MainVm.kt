package com.leaf.game.edh.home

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.R
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem

/**
 * Four bottom tabs in display order. Only the first starts selected, and each has a normal icon
 * and a chosen icon. The list is held in state, so assigning a new list recomposes its readers.
 */
class MainVm : BaseVm() {
    val tabList = mutableStateOf(
        listOf(
            UIChooseItem(
                title = "首页",
                icon = R.mipmap.ic_tab_home_n,
                iconH = R.mipmap.ic_tab_home_h,
                isSelected = true
            ),
            UIChooseItem(
                title = "报告",
                icon = R.mipmap.ic_tab_report_n,
                iconH = R.mipmap.ic_tab_report_h,
                isSelected = false
            ),
            UIChooseItem(
                title = "商城",
                icon = R.mipmap.ic_tab_mall_n,
                iconH = R.mipmap.ic_tab_mall_h,
                isSelected = false
            ),
            UIChooseItem(
                title = "我的",
                icon = R.mipmap.ic_tab_mine_n,
                iconH = R.mipmap.ic_tab_mine_h,
                isSelected = false
            )
        )
    )
}
