/*
 * Builds the detection detail screen as a lazy list by adding a fixed run of items to the given
 * LazyListScope: a header, the video, a badge showing days, a tabbed result card, a
 * recommended-goods header and grid, and a trailing item. All data arrives as state holders from
 * the caller, so each item reads current values whenever it is composed. Inside the card, the tab
 * row and the pager are linked through pagerFun and initialPage: the pager's init handler receives
 * pagerFun, tab changes call it, and page changes go to a handler that also holds initialPage.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.report.ReportDetailVm
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack

/**
 * Because it implements Function1 over LazyListScope, an instance can be passed wherever a
 * LazyListScope.() -> Unit content block is expected.
 */
class DetectDetailLazyContent(
    private val video: MutableState<VideoBean?>,
    private val days: MutableState<Int>,
    private val detailInvoke: DetectDetailInvoke?,
    private val viewModel: ReportDetailVm,
    private val pagerFun: MutableState<(Int) -> Unit>,
    private val initialPage: MutableIntState,
    private val goodList: MutableState<List<ReportContentItem>>,
    private val badList: MutableState<List<ReportContentItem>>,
    private val notCheckList: MutableState<List<ReportContentItem>>,
    private val goodSellList: MutableState<List<GoodListBean>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item(content = ComposableSingletons_DetectDetailScreenKt.lambda_1)

            item(content = DetectVideoItem(video))

            item(content = DetectBadgeItem(days, detailInvoke))

            item {
                VStack(
                    mdf
                        .padding(top = 20.vsp)
                        .padding(horizontal = 20.hsp)
                        .xWhiteCard()
                        .fillMaxWidth()
                ) {
                    // remember keeps the same tab list state across recompositions, and reading
                    // its value below still reflects later changes.
                    val tabList = remember { viewModel.tabList }
                    // The tab callback reads pagerFun.value at click time, so it always calls the
                    // function that was stored there last.
                    DetectResultTabView(
                        tabList.value,
                        onTabChange = { pagerFun.value(it) },
                    )
                    20.vSpacer()
                    // There is one page per tab, and the starting page comes from initialPage
                    // rather than always 0, so a recreated pager can open on a stored page.
                    OhyPagerLayout(
                        count = viewModel.tabList.value.size,
                        initialPage = initialPage.intValue,
                        onPagerFunInit = { PagerLayoutHandler(pagerFun, viewModel, initialPage)(this, it) },
                        onPageChange = InitialPageSyncHandler(viewModel, initialPage),
                        onModifier = PagerContentModifier,
                        content = { ListItemsRenderer(tabList, goodList, badList, notCheckList)(it) },
                    )
                    16.vSpacer()
                }
            }

            item {
                // The goods header is visible only when goodSellList has at least one entry.
                VisibleStack(
                    !goodSellList.value.isEmpty(),
                    content = ComposableSingletonsDetectDetailScreenKt.lambda3,
                )
            }

            item {
                // With an empty list, this item composes nothing at all, matching the hidden
                // header above.
                if (!goodSellList.value.isEmpty()) {
                    // The goods grid uses two columns, with 11.0 passed as item padding.
                    MyStillGridFor(
                        goodSellList.value,
                        2,
                        itemPadding = 11.0,
                        onModifier = {
                            mdf
                                .fillMaxWidth()
                                .padding(horizontal = 20.hsp)
                        },
                        itemContent = ComposableSingletons_DetectDetailScreenKt.lambda_4,
                    )
                }
            }

            item(content = ComposableSingletons_DetectDetailScreenKt.lambda_5)
        }
    }
}
