/*
 * Handles a tap on a relation option by rebuilding the selection and adopting the chosen option's
 * url as the current avatar.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

class RelationChooseAction(
    private val mViewModel: UserInfoFillVm,
    val relationChooseListState: MutableState<List<UIChooseItem>>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        mViewModel.relationChooseList.value = relationChooseListState.value.map {
            // Items are matched by title, so titles [A,B,C] with index 1 give [false,true,false];
            // an index outside the list throws.
            it.copy(isSelected = it.title == relationChooseListState.value[index].title)
        }.toMutableList()
        // A null url on the selected item leaves avatarCurrent unchanged.
        mViewModel.relationChooseList.value.firstOrNull { it.isSelected }
            ?.let { selected -> selected.url?.let { url -> mViewModel.avatarCurrent.value = url } }
    }
}
