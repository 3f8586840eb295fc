/*
 * Renders one list entry, pairing PeopleChooseItemView with a ChooseItemClick built from the
 * shared form callback and view model.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.Composable

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke

internal class ChooseItemContent(
    private val showUserFillScreen: (UserInfoFillInvoke) -> Unit,
    private val mViewModel: PeopleSetChooseVm
) {
    @Composable
    operator fun invoke(
        it: UIChooseItem, i: Int
    ) {
        PeopleChooseItemView(it, ChooseItemClick(it, showUserFillScreen, mViewModel))
    }
}
