/*
 * Navigation callback that routes to xn_graph.dest.myDetect, passing MyDetectInvoke with the
 * argument "all".
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.ui.detect.MyDetectInvoke

object OpenMyDetectAction : () -> Unit {
    override fun invoke() {
        xnRouteGo(xn_graph.dest.myDetect, MyDetectInvoke("all"))
    }
}
