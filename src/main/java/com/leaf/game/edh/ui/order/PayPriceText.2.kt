/*
 * Renders the order's payPrice in bold at size 16 in the primary color, prefixed with the yuan
 * sign and formatted by xFloatFormat(2).
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.xFloatFormat

internal class PayPriceText(private val data: MutableState<OrderDetailBean>) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // data.value is read during composition, so replacing the OrderDetailBean in the state
        // recomposes this text with the new price.
        com.leaf.composelib.view.MyCustomText(
            text = "¥" + data.value.payPrice.xFloatFormat(2),
            fontSize = 16,
            fontColor = AppStyle.primaryColor,
            fontWeight = FontWeight.Bold,
        )
    }
}
