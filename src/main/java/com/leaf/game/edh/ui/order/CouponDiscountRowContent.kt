/*
 * Renders the discount row as a dimmed label and then an amount. The amount is "¥-" plus
 * couponMoney passed through xFloatFormat(2), in the primary color.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.ext.xFloatFormat

@Composable
fun RowScope.CouponDiscountRowContent(checkoutInfo: MutableState<OrderCheckoutInfo?>) {
    MyBlackText("活动优惠", maxLines = 4, alpha = 0.6f)
    // couponMoney is read through a safe call, so a null checkout info hands null to xFloatFormat.
    MyCustomText(
        text = "¥-" + (checkoutInfo.value?.couponMoney).xFloatFormat(2),
        textColor = AppStyle.primaryColor
    )
}
