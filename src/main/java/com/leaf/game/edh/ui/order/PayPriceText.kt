/*
 * Shows the amount to pay as "¥" plus orderPayPrice passed through xFloatFormat(2), on one line in
 * 16sp semibold.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.ext.xFloatFormat

@Composable
fun PayPriceText(checkoutInfo: MutableState<OrderCheckoutInfo?>) {
    // A null checkout info hands null to the formatter.
    return MyBlackText(
        maxLines = 1, text = "¥" + (checkoutInfo.value?.orderPayPrice).xFloatFormat(2),
        fontSize = 16, fontWeight = FontWeight.SemiBold
    )
}
