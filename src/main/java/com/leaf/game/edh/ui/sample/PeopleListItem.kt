/*
 * Renders the members in chooseMemberListState, one SampleSendPeopleChooseView per row. Tapping a
 * row rewrites the view model's chooseMemberList so that exactly one entry is selected.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.base.UIChooseItem

class PeopleListItem(
    private val chooseMemberListState: MutableState<List<UIChooseItem>>,
    private val viewModel: SampleSendBackVm
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) = MyStillList(
        chooseMemberListState.value,
        false,
        10.0,
    ) { item, _ ->
        SampleSendPeopleChooseView(item) {
            // Only the tapped member stays selected
            viewModel.chooseMemberList.value = viewModel.chooseMemberList.value.map {
                // For ids 1, 2, 3 with 2 tapped, the copies come out false, true, false; rows
                // sharing a duplicate id would all end up selected.
                it.copy(isSelected = it.id == item.id)
            }
        }
    }
}
