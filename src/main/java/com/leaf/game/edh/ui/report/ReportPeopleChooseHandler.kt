/*
 * Tab handler for the people list: the add entry opens member creation, and any other entry
 * becomes the selected one.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.people.PeopleMemberChooseVm
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillType

/** 人员 Tab 选择；「添加」跳去填成员信息。 */
internal class ReportPeopleChooseHandler(
    private val peopleChooseVm: PeopleMemberChooseVm,
    private val peopleChooseList: MutableState<List<UIChooseItem>>,
) : Function2<UIChooseItem, Int, Unit> {
    override fun invoke(e: UIChooseItem, index: Int) {
        // The add entry is recognised only by its title text, so changing that text changes which
        // branch runs; index is not used.
        if (e.title == "添加") {
            xnRouteGo(xn_graph.dest.userInfoFill, UserInfoFillInvoke(UserInfoFillType.memberAdd.value))
        } else {
            // Rebuilds from peopleChooseList and marks items whose id equals the clicked id;
            // clicking id 3 among ids 1, 2, 3 selects only the third.
            peopleChooseVm.peopleList.value = peopleChooseList.value.map {
                it.copy(isSelected = e.id == it.id)
            }.toMutableList()
        }
    }

}
