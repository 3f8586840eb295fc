/*
 * Renders one report card by passing the fields of a ReportCardUiBean to ReportHealthCardItemView.
 * Clicking the card routes to the detect-detail destination with the card's ids and title, the
 * view model's memberId and the card's status.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.ReportCardUiBean
import com.leaf.game.edh.ui.detect.DetectDetailInvoke

class ReportCardItemContent(
    private val mViewModel: ReportVm
) {
    @Composable
    operator fun invoke(item: ReportCardUiBean, index: Int) {
        ReportHealthCardItemView(
            data = item.data,
            title = item.title.sText,
            url = item.url,
            count = item.count,
            status = item.status
        ) {
            // tabType gets item.status.name as a string, so renaming a status constant changes the
            // value sent to the detail screen.
            xnRouteGo(
                xn_graph.dest.reportDetectDetail,
                DetectDetailInvoke(
                    id = item.itemId,
                    reportId = item.reportId,
                    memberId = mViewModel.memberId,
                    title = item.title,
                    tabType = item.status.name
                )
            )
        }
    }
}
