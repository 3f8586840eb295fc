/*
 * Member-selection callback that points the view model at the chosen member, then reloads cards
 * and latest report.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.xMemberId

/** 选中成员后重读卡片列表与最新报告。 */
internal class ReportMemberSelected(
    private val mViewModel: ReportVm,
) : Function1<MemberListBean, Unit> {
    override fun invoke(it: MemberListBean) {
        mViewModel.memberId = it.xMemberId
        mViewModel.readCardList()
        // The boolean result of readLatest is discarded.
        mViewModel.readLatest(ReportLatestReadNoop)
    }
}
