/*
 * Returns a Modifier that sizes the dropdown arrow to 10.hsp in both width and height, built from
 * mdf. It opens and closes a replaceable group on the given Composer and emits trace events only
 * while tracing is active.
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

internal object DropdownIconModifier : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, composeStateIn: Int): Modifier {
        // The group opened here must be ended before returning, so any early return added below
        // must also call endReplaceableGroup.
        composer.startReplaceableGroup(-769158069)
        if (isTraceInProgress()) {
            traceEventStart(-769158069, composeStateIn, -1, "com.leaf.game.edh.ui.order.OrderRefundScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRefundScreen.kt:193)")
        }

        val size = 10.hsp
        // Built from the shared base modifier; the incoming one is not used
        val mdfOut = mdf.size(size)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return mdfOut
    }
}
