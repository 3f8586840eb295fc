/*
 * Returns a 10 hsp square size modifier wrapped in a replaceable composition group. The work is
 * bracketed by trace start and end events only when a trace is in progress.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

object OrderDetailInfoDotModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, composer: Composer, changedFlags: Int): Modifier {
        // The same key opens this group and tags the trace event below. The endReplaceableGroup
        // call before returning must pair with this call.
        composer.startReplaceableGroup(1146508823)
        if (isTraceInProgress()) {
            traceEventStart(
                1146508823,
                changedFlags,
                -1,
                "com.leaf.game.edh.ui.order.OrderDetailInfoView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailViews.kt:117)"
            )
        }
        val s10 = mdf.size(10.hsp)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return s10
    }
}
