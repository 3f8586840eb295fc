/*
 * Lays out the reason row: the chosen reason, or a placeholder prompt when it is empty, then 11
 * units of space, the dropdown icon and 3 trailing units.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.config.AppStyle

internal class ReasonRowContent(private val reasonState: MutableState<String>) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Reading reasonState.value here ties the row to the state, so a new reason recomposes
        // both the text and its color.
        val reason = reasonState.value
        val isEmpty = reason.xTextEmpty
        com.leaf.composelib.view.MyCustomText(
            text = if (isEmpty) "请选择" else reasonState.value,
            fontColor = if (isEmpty) {
                AppStyle.graybText
            } else {
                AppStyle.black3Text
            },
        )
        11.hSpacer()
        MyResourceImage(
            resId = com.leaf.game.edh.R.mipmap.ic_dropdown_area,
            modifier = DropdownIconModifier(),
        )
        3.hSpacer()
    }
}
