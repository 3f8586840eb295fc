package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput

/**
 * Draws the editable count inside a Box; both text callbacks end in upCount.
 */
class GoodCartCountField(
    private val count: Int,
    private val upCount: (Int) -> Unit,
    private val dirty: Int,
) : (BoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxScope, composer: Composer, changedFlags: Int) {
        // Skipped only when the masked flags equal 0x10 and the composer allows skipping;
        // skipToGroupEnd then keeps the last output.
        if ((changedFlags and 0x51) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1223649775,
                    changedFlags,
                    -1,
                    "com.leaf.game.edh.ui.order.GoodCartCountView.<anonymous>.<anonymous> (OrderDetailViews.kt:369)"
                )
            }
            val inputUpCount = upCount
            // Remembered so MyInput gets the same handler each pass; rebuilt only when upCount
            // changes or nothing is stored yet.
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
            val inputChanged = composer.changed(inputUpCount)
            var onInputChanged = composer.rememberedValue()
            if (inputChanged || onInputChanged === Composer.Empty) {
                onInputChanged = GoodCartCountInputChange(inputUpCount)
                composer.updateRememberedValue(onInputChanged)
            }
            composer.endReplaceableGroup()
            val sendUpCount = upCount
            // A separate group with its own handler; the two groups must keep this order, since
            // stored values are matched by position.
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
            val sendChanged = composer.changed(sendUpCount)
            var onSendClicked = composer.rememberedValue()
            if (sendChanged || onSendClicked === Composer.Empty) {
                onSendClicked = GoodCartCountInputChangeAlt(sendUpCount)
                composer.updateRememberedValue(onSendClicked)
            }
            composer.endReplaceableGroup()
            // Shows the count as text with hint 1; both handlers turn unparsable text into 1.
            MyInput(
                content = count.sText,
                hint = "1",
                textWeight = FontWeight.Medium,
                onInputChanged = onInputChanged as (String) -> Unit,
                maxLines = 1,
                singleLine = true,
                showClear = false,
                inputType = MInputTypeEn.NUMBER,
                imeActionType = MImeTypeEn.Done,
                onSendClicked = onSendClicked as (String) -> Unit,
                horizontalPadding = 0,
                modifier = GoodCartCountFieldModifier
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
