/*
 * Applies a loaded ReportItems to ReportDetailVm: counts first, then tab labels derived from those
 * counts, then the three item lists. A missing group counts as 0, but its list keeps its previous
 * value.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.data.detect.ReportItems
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.ui.report.ReportDetailVm

class ReportItemsHandler(val mViewModel: ReportDetailVm) : (ReportItems) -> Unit {

    override fun invoke(it: ReportItems) {
        mViewModel.count.value = ReportCountBean(
            goodNum = it.good?.num ?: 0,
            badNum = it.bad?.num ?: 0,
            nums = it.nocheck?.num ?: 0,
        )

        // This must follow the count update, because each tab label reads count.value; for
        // example, good.num 3 sets the Normal tab's content to the text of 3.
        mViewModel.tabList.value = mViewModel.tabList.value.map { old ->
            val checkTabKey = OrgCheckStatusEn.fromTabTitle(old.title)
            val resultNum = when (checkTabKey) {
                OrgCheckStatusEn.Normal -> mViewModel.count.value.goodNum.sText
                OrgCheckStatusEn.Abnormal -> mViewModel.count.value.badNum.sText
                OrgCheckStatusEn.NotCheck -> mViewModel.count.value.nums.sText
            }
            old.copy(content = resultNum)
        }

        it.good?.items?.let { data ->
            mViewModel.goodList.value = data
        }
        it.bad?.items?.let { data ->
            mViewModel.badList.value = data
        }
        it.nocheck?.items?.let { data ->
            mViewModel.notCheckList.value = data
        }
    }
}
