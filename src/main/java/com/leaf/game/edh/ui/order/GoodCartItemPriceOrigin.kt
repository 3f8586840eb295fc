package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextDecoration
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.ext.xFloatFormat

/**
 * Draws the original price struck through, with the ¥ sign in front.
 */
class GoodCartItemPriceOrigin(private val priceOrigin: String) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, changedFlags: Int) {
        // Redrawn unless the masked flags equal 0x10 while the composer is skipping;
        // skipToGroupEnd then keeps the last output.
        if ((changedFlags and 0x51) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1112259653,
                    changedFlags,
                    -1,
                    "com.leaf.game.edh.ui.order.GoodCartItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailViews.kt:309)"
                )
            }
            // priceOrigin passes through xFloatFormat(2) before display; copy(alpha = 0.4f)
            // replaces the FF alpha of #FF434A50.
            MyCustomText(
                content = "\u00a5${priceOrigin.xFloatFormat(2)}",
                textSize = 11,
                textColor = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
                decoration = TextDecoration.LineThrough
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
