package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.config.AppStyle

/**
 * Row for the refund reason: the text, a spacer, the dropdown icon and a trailing spacer. Reading
 * reasonState.value lets the row follow a newly chosen reason.
 */
internal class ReasonRowContent(private val reasonState: MutableState<String>) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-959387751, i, -1, "com.leaf.game.edh.ui.order.OrderRefundScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRefundScreen.kt:187)")
            }

            val reason = reasonState.value
            // A reason that counts as empty by xTextEmpty shows the placeholder "请选择" in
            // graybText. Any other reason is shown in black3Text.
            val isEmpty = reason.xTextEmpty
            com.leaf.composelib.view.MyCustomText(
                text = if (isEmpty) "请选择" else reasonState.value,
                fontColor = if (isEmpty) {
                    AppStyle.graybText
                } else {
                    AppStyle.black3Text
                },
                composerIn = composer,
                changediIn = 0,
                i = 958
            )
            11.hSpacer(composer, 6)
            // The icon's size comes from DropdownIconModifier, not from any modifier passed along
            // here.
            MyResourceImage(
                resId = com.leaf.game.edh.R.mipmap.ic_dropdown_area,
                modifier = DropdownIconModifier,
                composerIn = composer,
                changediIn = 0,
                i = 254
            )
            3.hSpacer(composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
