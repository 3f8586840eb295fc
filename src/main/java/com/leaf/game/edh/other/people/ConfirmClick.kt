/*
 * Handles a click on the confirm button. When something is chosen, it passes the context and a
 * ConfirmSelection to appViewModel.checkSafety, and that call decides whether and when the
 * selection is confirmed. When nothing is chosen, the tap does nothing.
 */
package com.leaf.game.edh.other.people

import android.content.Context

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.user.MemberListBean

internal class ConfirmClick(
    private val isChoosed: Boolean,
    private val mContext: Context,
    private val dismissBloc: () -> Unit,
    private val onConfirm: (MemberListBean) -> Unit,
    private val mViewModel: PeopleSetChooseVm,
    private val chooseList: MutableState<List<UIChooseItem>>
) : () -> Unit {
    override fun invoke() {
        if (isChoosed) {
            appViewModel.checkSafety(
                mContext,
                ConfirmSelection(dismissBloc, onConfirm, mViewModel, chooseList)
            )
        }
    }
}
