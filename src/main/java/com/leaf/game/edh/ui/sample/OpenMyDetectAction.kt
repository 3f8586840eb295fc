/*
 * Sends a HomeAndGo navigation event carrying the xnRoute of xn_graph's myDetect destination.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xn_graph

internal object OpenMyDetectAction : () -> Unit {
    override fun invoke() {
        send(NaviState.HomeAndGo(xn_graph.dest.myDetect.xnRoute))
    }
}
