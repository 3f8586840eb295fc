/*
 * Renders one lazy-list item of a report detail screen: a white card holding a tab row and a pager
 * with one page per tab. The tab row and the pager share the pagerFun state. The pager receives it
 * through PagerLayoutContent as its onPagerFunInit argument, and the tab view gets a
 * PagerPageListener built from the same state. Each page maps its tab title to a check status,
 * picks the matching item list, and draws each item as a card chosen by its content type. Tapping
 * a card routes to the detect result destination.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyStillList
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.ReportContentTypeEn
import com.leaf.game.edh.data.detect.s1
import com.leaf.game.edh.data.detect.s2
import com.leaf.game.edh.data.detect.total
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.detect.DetectResultCardGraphNotCheckView
import com.leaf.game.edh.ui.detect.DetectResultCardGraphView
import com.leaf.game.edh.ui.detect.DetectResultCardTextView
import com.leaf.game.edh.ui.detect.DetectResultCardYesView
import com.leaf.game.edh.ui.detect.DetectResultInvoke
import com.leaf.game.edh.ui.detect.DetectResultTabView
import com.leaf.game.edh.view.VStack

/**
 * The three list states are read while pages compose, so assigning new values to them recomposes
 * the pages; vm supplies the tab titles.
 */
internal class ReportDetailItem(
    private val pagerFun: MutableState<(Int) -> Unit>, private val vm: ReportDetailVm,
    private val goodList: MutableState<List<ReportContentItem>>,
    private val badList: MutableState<List<ReportContentItem>>,
    private val notCheckList: MutableState<List<ReportContentItem>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {


        VStack(mdf.padding(horizontal = 20.hsp).xWhiteCard().fillMaxWidth()) {

            // remember keeps the object taken from vm.tabList on first composition, and later
            // reads go through its value.
            val tabList = remember {
                vm.tabList
            }


            // Keyed on pagerFun, so a new listener is built only when a different state object is
            // passed in, not on every recomposition.
            DetectResultTabView(tabList.value, remember(pagerFun) {
                PagerPageListener(pagerFun)
            })


            20.vSpacer()


            // one page per tab; each page lists the items of that tab's check status
            OhyPagerLayout(count = vm.tabList.value.size, onPagerFunInit = PagerLayoutContent(vm, tabList, pagerFun)) {

                // The page index it indexes the remembered tabList, while the page count comes
                // from vm.tabList, so both must hold the same titles for the index to stay in
                // range.
                val en = OrgCheckStatusEn.fromTabTitle(tabList.value[it].title)

                // The when is used as a value without an else branch, so it covers every status
                // and each page always gets one list.
                val tabContentList = when (en) {
                    OrgCheckStatusEn.Normal -> goodList.value
                    OrgCheckStatusEn.Abnormal -> badList.value
                    OrgCheckStatusEn.NotCheck -> notCheckList.value
                }

                // type is stored as text and parsed to an Int. A type that matches none of the
                // three branches falls to else and draws nothing for that item.
                MyStillList(tabContentList, itemPadding = 10.0) { data, _ ->
                    when (ReportContentTypeEn.fromValue(data.type?.toIntOrNull())) {
                        // A card is drawn only when typeContent carries trueBValue; otherwise the
                        // item is left empty.
                        ReportContentTypeEn.NormalOrAbnormal ->
                            if(data.typeContent?.trueBValue !=null)
                                DetectResultCardYesView(data.title.sText, data.checkValue.sText, en) {
                                    // The route argument carries the item id, its report detail id
                                    // and the status name of the current tab.
                                    xnRouteGo(xn_graph.dest.detectResult, DetectResultInvoke(data.id,data.reportDetailId,en.name))
                                }

                        // The trueValue check means typeContent is non-null, which the !! reads
                        // below rely on.
                        ReportContentTypeEn.Range ->
                            if (data.typeContent?.trueValue != null) {

                                if (en == OrgCheckStatusEn.NotCheck)
                                    // Not-checked items use a separate graph view with
                                    // ReportDetailOpenDetectResult as the click handler, while
                                    // checked items route inline. The formatted value is divided
                                    // by 100 to get percent, so a value formatting to 37.46 gives
                                    // 0.3746.
                                    DetectResultCardGraphNotCheckView(
                                        title = data.title.sText,
                                        value = data.checkValue.sText,
                                        unit = data.typeContent!!.unit.sText,
                                        percent = data.checkValue.xFloatFormat(2).toFloat() / 100,
                                        s1 = data.s1(),
                                        s2 = data.s2(),
                                        total = data.total(), status = en,
                                        onViewClick = ReportDetailOpenDetectResult(data, en)
                                    )
                                else
                                    DetectResultCardGraphView(
                                        title = data.title.sText,
                                        value = data.checkValue.sText,
                                        unit = data.typeContent!!.unit.sText,
                                        percent = data.checkValue.xFloatFormat(2).toFloat() / 100,
                                        s1 = data.s1(),
                                        s2 = data.s2(),
                                        total = data.total(), status = en,
                                        onViewClick = {
                                            xnRouteGo(xn_graph.dest.detectResult, DetectResultInvoke(data.id,data.reportDetailId,en.name))
                                        }
                                    )
                            }


                        // Input items get a text card with no check on typeContent.
                        ReportContentTypeEn.Input -> {

                                DetectResultCardTextView(data.title.sText, data.checkValue.sText) {
                                    xnRouteGo(xn_graph.dest.detectResult, DetectResultInvoke(data.id,data.reportDetailId,en.name))
                                }

                        }


                        else -> {}
                    }

                }

            }


            16.vSpacer()


        }

    }

}
