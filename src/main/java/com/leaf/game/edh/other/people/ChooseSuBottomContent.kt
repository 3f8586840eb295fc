/*
 * Column content that, whenever the selected member changes, asks the caller to open the user-fill
 * screen for that member's document. The view model's selection function resolves a model from the
 * current choice list, and that model's member id keys a launched effect which calls the supplied
 * callback.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.user.xMemberId
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillType

class ChooseSuBottomContent(
    private val vm: PeopleSetChooseVm,
    private val showUserFillScreen: (UserInfoFillInvoke) -> Unit,
    private val chooseList: MutableState<List<UIChooseItem>>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        scope.run {
            // Reading chooseList.value here means a new list recomposes this content, and the
            // model may be null.
            val model = vm.selectedPeopleFun.invoke(chooseList.value)
            // Runs as an effect keyed on the member id, so it fires once per selected member.
            val memberId = model?.xMemberId
            LaunchedEffect(memberId) {
                showUserFillScreen.invoke(
                    UserInfoFillInvoke(
                        UserInfoFillType.memberDocument.value,
                        memberId,
                    )
                )
            }
        }
    }
}
