/*
 * Draws the refund way row as the chosen text, or a "请选择" placeholder when nothing is chosen,
 * followed by a dropdown arrow.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

internal class RefundWayRowContent(val refundWayState: MutableState<String>): @Composable (RowScope) -> Unit{
    @Composable
    override fun invoke(scope: RowScope) {
        // xTextEmpty picks both text and colour, so an empty value shows the placeholder in
        // AppStyle.graybText and a chosen one in AppStyle.black3Text.
        MyCustomText(if(refundWayState.value.xTextEmpty) "请选择" else refundWayState.value, textColor = if(refundWayState.value.xTextEmpty) AppStyle.graybText else AppStyle.black3Text)
        11.hSpacer()
        MyResourceImage(R.mipmap.ic_dropdown_area, modifier = DropdownIconModifier())
        3.hSpacer()
    }
}
