/*
 * Sets the scan type to bind before routing to the QR scan destination, so the mode is already in
 * place when that screen opens.
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.other.scan.QrScanType

internal object HomeScreenQrScanAction : () -> Unit {
    override fun invoke() {
        appViewModel.apply {
            currentQrScanType.value = QrScanType.setBind()
        }
        xnRouteGo(xn_graph.dest.qrScan)
    }
}
