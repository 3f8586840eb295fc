/*
 * Click handler that passes the report bean current at click time to the view model's
 * downloadReport.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.detect.ReportDetailBean

internal class DownloadReport(
    private val viewModel: ReportDetailVm,
    private val data: MutableState<ReportDetailBean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.downloadReport(data.value)
    }

}
