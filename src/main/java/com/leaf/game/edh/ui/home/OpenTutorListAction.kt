/*
 * Navigation callback that routes to xn_graph.dest.tutorList with no arguments.
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo

object OpenTutorListAction : () -> Unit {
    override fun invoke() {
        xnRouteGo(xn_graph.dest.tutorList)
    }
}
