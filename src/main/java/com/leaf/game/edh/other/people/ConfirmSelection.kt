/*
 * Completes a confirmed choice. It closes the dialog first, then resolves the chosen person from
 * chooseList through the view model and passes it to onConfirm.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.user.MemberListBean

internal class ConfirmSelection(
    private val dismissBloc: () -> Unit,
    private val onConfirm: (MemberListBean) -> Unit,
    private val mViewModel: PeopleSetChooseVm,
    private val chooseList: MutableState<List<UIChooseItem>>
) : () -> Unit {
    override fun invoke() {
        dismissBloc()
        val selectedPeople = mViewModel.selectedPeopleFun(chooseList.value)
        onConfirm(selectedPeople!!)
    }
}
