/*
 * Click action for the header's bind/scan button, passed as a no-argument function.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.scan.QrScanType
import kotlin.Unit

/** 报告页 绑定扫码点击 */
internal object ReportBindScanClick : Function0<Unit> {
    override fun invoke() {
        // Set before navigating, so the bind mode is already in place when the scan route opens.
        appViewModel.currentQrScanType.value = QrScanType.setBind()
        xn_graph.dest.qrScan.xnRouteGo()
    }
}
