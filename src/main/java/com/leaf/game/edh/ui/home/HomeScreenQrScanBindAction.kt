/*
 * Has the same steps as HomeScreenQrScanAction: it sets bind mode first and then navigates to the
 * QR scan destination.
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.other.scan.QrScanType

internal object HomeScreenQrScanBindAction : () -> Unit {
    override fun invoke() {
        appViewModel.apply {
            currentQrScanType.value = QrScanType.setBind()
        }
        xnRouteGo(xn_graph.dest.qrScan)
    }
}
