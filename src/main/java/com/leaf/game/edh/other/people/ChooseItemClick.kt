/*
 * Handles a tap on one people-list entry. The add entry opens the member form, and any other entry
 * becomes the only selected person and is published to appViewModel.scanMemberId.
 */
package com.leaf.game.edh.other.people

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillType

internal class ChooseItemClick(
    private val item: UIChooseItem,
    private val showUserFillScreen: (UserInfoFillInvoke) -> Unit,
    private val mViewModel: PeopleSetChooseVm
) : () -> Unit {
    override fun invoke() {
        // The "add" entry opens the member form instead of selecting someone
        if (item.title == "添加") {
            val invoke = UserInfoFillInvoke(UserInfoFillType.memberAdd.value)
            showUserFillScreen(invoke)
        } else {
            // Every copy gets isSelected true only when its id matches the tapped one, so any
            // earlier pick is cleared.
            mViewModel.peopleList.value = mViewModel.peopleList.value.map {
                it.copy(isSelected = it.id == item.id)
            }.toMutableList()
            // If the id is null or not numeric, the selection above still applies but scanMemberId
            // keeps its old value.
            appViewModel.scanMemberId.value = item.id?.toLongOrNull() ?: return
        }
    }
}
