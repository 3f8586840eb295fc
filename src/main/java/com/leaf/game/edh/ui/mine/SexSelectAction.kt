/*
 * Marks the tapped sex option selected and all others unselected by title match; an item whose
 * title is not in the list leaves none selected.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

class SexSelectAction(
    private val mViewModel: UserInfoFillVm,
    private val sexChooseListState: MutableState<List<UIChooseItem>>,
    private val item: UIChooseItem,
) : () -> Unit {
    override fun invoke() {
        mViewModel.sexChooseList.value = sexChooseListState.value.map {
            it.copy(isSelected = it.title == item.title)
        }
    }
}
