/*
 * Builds the report screen as one full-size column inside a box, from the state holders passed to
 * the constructor. The people choose list goes to the tab layout and its choose handler. The
 * latest report and count states go to the latest-report section. The view model is shared by that
 * section, each card and the document button. An empty dataList shows an empty view with a buy
 * action; otherwise its cards fill a three-column grid.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyGridFor
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.detect.ReportCardUiBean
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.other.people.PeopleMemberChooseVm
import com.leaf.game.edh.view.HStack

internal class ReportScreenBoxContent(
    private val dataList: SnapshotStateList<ReportCardUiBean>,
    private val onGoBuy: () -> Unit,
    private val peopleChooseList: MutableState<List<UIChooseItem>>,
    private val peopleChooseVm: PeopleMemberChooseVm,
    private val reportLatest: MutableState<ReportCountBean?>,
    private val viewModel: ReportVm,
    private val countInfo: MutableState<ReportCountBean>
) {

    /**
     * Declared as a BoxScope extension operator, so a caller inside a Box runs it with
     * `with(instance) { invoke() }`, the same pattern used below for the child sections.
     */
    @Composable
    operator fun BoxScope.invoke() {
        val modifier = mdf.fillMaxSize()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            10.vSpacer()
            // ReportHeaderRow is passed as the HStack content lambda rather than called here.
            HStack(content = ReportHeaderRow)
            29.vSpacer()
            ReportPeopleTabLayout(
                peopleChooseList.value,
                ReportAddMemberNavigation,
                ReportPeopleChooseHandler(
                    peopleChooseVm,
                    peopleChooseList
                )
            )
            MPadding { with(ReportLatestContent(reportLatest, viewModel, countInfo)) { invoke() } }
            // Reading dataList, a snapshot list, here makes adding or removing the first or last
            // card recompose and switch branches.
            if (dataList.isEmpty()) {
                // Both values are keyed so they are rebuilt only when the ColumnScope receiver or
                // the onGoBuy callback changes.
                ReportHealthEmptyView(remember(this) { ReportEmptyWeightModifier(this) },
                    remember(onGoBuy) { ReportGoBuyAction(onGoBuy) })
            } else {
                MyGridFor(
                    dataList,
                    span = 3,
                    itemPadding = 5.0,
                    onModifier = remember(this) { ReportPaddedWeightModifier(this) },
                    itemContent = { item, index -> ReportCardItemContent(viewModel)(item, index) }
                )
            }
            12.vSpacer()
            MPadding {
                with(ReportDocumentButtonContent(viewModel)) { invoke() }
            }
            // Pads the bottom by the navigation bar inset so the last content stays above the
            // system bar.
            MPadding { Spacer(mdf.navigationBarsPadding()) }
        }
    }
}
