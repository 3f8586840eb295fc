/*
 * Fetches the bound-member list through setBindMemberList and keeps it as raw beans in dataList
 * and as chooser items in chooseList, with no 添加 entry added. selectedFun searches dataList, so it
 * returns null until readList has filled it.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.memberService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.fromUiIdFilter
import com.leaf.game.edh.data.user.toUiChooserItem

class SampleChooseVm : BaseVm() {
    val dataList = mutableStateOf<List<MemberListBean>>(emptyList())

    val chooseList = mutableStateOf<List<UIChooseItem>>(emptyList())

    /**
     * Items titled 添加 are still skipped, although readList adds none.
     */
    val selectedFun: (List<UIChooseItem>) -> MemberListBean? = { list ->
        list.firstOrNull { item ->
            item.isSelected && item.title != "添加"
        }?.id?.let {
            dataList.value.firstOrNull { member -> member.fromUiIdFilter(it) }
        }
    }

    fun readList() {
        request({ memberService.setBindMemberList() }) { data ->
            if (data != null) {
                dataList.value = data
                chooseList.value =
                    data
                        .map { it.toUiChooserItem() }
                        .toMutableList()
            }
        }
    }
}
