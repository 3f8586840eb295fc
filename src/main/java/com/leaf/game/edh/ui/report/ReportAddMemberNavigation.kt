/*
 * Callback that opens the user info fill screen in member-add mode, passing that mode's value as
 * the route argument.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillType

/** 跳转添加成员。 */
internal object ReportAddMemberNavigation : Function0<Unit> {
    override fun invoke() {
        xnRouteGo(xn_graph.dest.userInfoFill, UserInfoFillInvoke(UserInfoFillType.memberAdd.value))
    }
}
