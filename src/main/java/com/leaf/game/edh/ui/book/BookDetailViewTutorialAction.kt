/*
 * When invoked, routes through xnRouteGo to the tutorList destination of xn_graph.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

object BookDetailViewTutorialAction : () -> Unit {
    override fun invoke() {
        xnRouteGo(xn_graph.dest.tutorList)
    }
}
