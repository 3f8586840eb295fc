/*
 * Callback that opens the latest report's detail page for the member currently selected in the
 * view model.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.ReportCountBean

internal class ReportDetailNavigation(
    private val reportLatest: MutableState<ReportCountBean?>,
    private val vm: ReportVm,
) : Function0<Unit> {

    override fun invoke() {
        // The report is read when the callback runs, not when it is built; if no report or id is
        // loaded, nothing happens.
        reportLatest.value?.reportId?.let { reportId ->
            xnRouteGo(xn_graph.dest.reportDetail, ReportDetailInvoke(reportId, vm.memberId))
        }
    }
}
