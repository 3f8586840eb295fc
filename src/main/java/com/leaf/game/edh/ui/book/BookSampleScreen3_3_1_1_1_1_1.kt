/*
 * Finishes the booking flow. It receives the booking info from bookSubmit, closes both alerts, and
 * navigates to the success destination.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.SamplingPointBookInfo

class BookSampleScreen3_3_1_1_1_1_1(
    private val dismissOne: () -> Unit,
    private val dismissTwo: () -> Unit,
) : (SamplingPointBookInfo) -> Unit {
    /**
     * The alerts are dismissed before the route change, so neither alert is still open over the
     * success screen.
     */
    override fun invoke(data: SamplingPointBookInfo) {
        dismissOne.invoke()
        dismissTwo.invoke()
        xnRouteGo(
            xn_graph.dest.bookSucceed,
            BookSucceedInvoke(data)
        )
    }
}
