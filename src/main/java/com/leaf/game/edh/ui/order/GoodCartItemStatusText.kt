package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.view.MyBlackText

/**
 * Draws statusText inside a Box at text size 13 and half opacity.
 */
class GoodCartItemStatusText(
    private val statusText: String,
    private val dirty: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, changedFlags: Int) {
        // Redrawn unless the masked flags equal 0x10 while the composer is skipping; in that case
        // the previous text stays as it was.
        if ((changedFlags and 0x51) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -717005362,
                    changedFlags,
                    -1,
                    "com.leaf.game.edh.ui.order.GoodCartItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailViews.kt:286)"
                )
            }
            MyBlackText(
                content = statusText,
                textSize = 13,
                textWeight = 4,
                textAlpha = 0.5f
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
