/*
 * Builds the coupon tab state: one UIChooseItem per CouponStatusEn entry, in declaration order,
 * with only the first selected, held as Compose state.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem

class CouponHomeVm : BaseVm() {
    private val _detectTypeList: List<UIChooseItem> = CouponStatusEn.entries.mapIndexed { index, en ->
        UIChooseItem(
            title = en.title,
            isSelected = index == 0,
        )
    }
    val tabList =
        mutableStateOf<List<UIChooseItem>>(mutableListOf<UIChooseItem>().also { it.addAll(_detectTypeList) })
}
