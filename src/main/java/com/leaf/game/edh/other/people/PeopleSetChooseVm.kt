/*
 * Loads the member list from memberService and keeps it as Compose state in two forms: the raw
 * beans in memberList, and chooser items in peopleList that end with a 添加 entry. readMemberList
 * must finish before selectedPeopleFun can return a bean, because that function looks the selected
 * id up in memberList.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.R
import com.leaf.game.edh.api.memberService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.fromUiIdFilter
import com.leaf.game.edh.data.user.toUiChooserItem

class PeopleSetChooseVm : BaseVm() {
    val memberList = mutableStateOf<List<MemberListBean>>(emptyList())

    val peopleList = mutableStateOf<List<UIChooseItem>>(
        ArrayList<UIChooseItem>().apply {
            add(
                UIChooseItem(
                    title = "添加",
                    icon = R.mipmap.ic_add_head_icon
                )
            )
            // Until readMemberList replaces this list, the lone 添加 entry is the selected item.
            first().isSelected = true
        }
    )

    fun readMemberList() {
        request({ memberService.memberList() }) { data ->
            if (data != null) {
                memberList.value = data
                peopleList.value = data.map { it.toUiChooserItem() }.toMutableList().apply {
                    add(
                        UIChooseItem(
                            title = "添加",
                            icon = R.mipmap.ic_add_head_icon
                        )
                    )
                }.also { list ->
                    // Preselect the member matching the scanned member id, if any
                    list.firstOrNull {
                        // An id that is null or not numeric gives null here, so it matches only
                        // when scanMemberId is null too.
                        it.id?.toLongOrNull() == appViewModel.scanMemberId.value
                    }?.isSelected = true
                }
            }
        }
    }

    /**
     * Takes the first selected item other than 添加 and maps its id back to a bean through
     * fromUiIdFilter. It returns null if nothing is selected, the item has no id, or memberList
     * has no match.
     */
    val selectedPeopleFun: (List<UIChooseItem>) -> MemberListBean? = { list ->
        list.firstOrNull { item ->
            item.isSelected && item.title != "添加"
        }?.id?.let {
            memberList.value.firstOrNull { member -> member.fromUiIdFilter(it) }
        }
    }
}
