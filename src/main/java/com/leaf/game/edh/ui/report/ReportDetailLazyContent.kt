/*
 * Fills a lazy list with five entries in a fixed order: a spacer, the report detail content, a
 * spacer, the pager item fed by the good, bad and not-checked lists, and a closing spacer.
 */
package com.leaf.game.edh.ui.report

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.user.MemberListBean

/**
 * Every constructor argument is passed on unchanged to one of the two child items; none is read
 * here.
 */
internal class ReportDetailLazyContent(
    private val memberState: MutableState<MemberListBean>, private val kitNoState: MutableState<String>,
    private val context: Context,
    private val dataState: MutableState<ReportDetailBean>,
    private val dateState: MutableState<String>,
    private val viewModel: ReportDetailVm,
    private val pagerFunState: MutableState<(index: Int) -> Unit>,
    private val goodListState: MutableState<List<ReportContentItem>>,
    private val badListState: MutableState<List<ReportContentItem>>,
    private val notCheckListState: MutableState<List<ReportContentItem>>
) :
    Function1<LazyListScope, Unit> {
    /**
     * Each scope.item call adds one entry, and the call order is the display order.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Spacer20()
        }
        scope.item {
            // The child is built and invoked at once with this item's scope as receiver.
            ReportDetailItemContent(memberState, kitNoState, context, dataState, dateState, viewModel)(this)
        }

        scope.item {
            Spacer20()
        }

        scope.item {
            ReportDetailItem(pagerFunState, viewModel, goodListState, badListState, notCheckListState)(this)
        }

        scope.item {
            Spacer20()
        }
    }
}
