/*
 * Produces a fixed 80 hsp square size modifier inside its own replaceable composition group. Trace
 * start and end events are emitted around the work only while a trace is active.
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

object GoodCartItemSizeModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, composer: Composer, changedFlags: Int): Modifier {
        composer.startReplaceableGroup(-1228369335)
        if (isTraceInProgress()) {
            traceEventStart(
                -1228369335,
                changedFlags,
                -1,
                "com.leaf.game.edh.ui.order.GoodCartItemView.<anonymous>.<anonymous> (OrderDetailViews.kt:272)"
            )
        }
        val s80 = mdf.size(80.hsp)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group must be closed before returning so the composer's start and end calls stay
        // balanced.
        composer.endReplaceableGroup()
        return s80
    }
}
