/*
 * Renders the goods-total row as a dimmed label and then "¥" plus orderTotalPrice passed through
 * xFloatFormat(2). The amount keeps default styling, unlike the discount amount.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.ext.xFloatFormat

@Composable
fun RowScope.TotalPriceRowContent(checkoutInfo: MutableState<OrderCheckoutInfo?>) {
    MyBlackText("商品金额", maxLines = 4, alpha = 0.6f)
    MyBlackText(
        maxLines = 1, text = "¥" + (checkoutInfo.value?.orderTotalPrice).xFloatFormat(2)
    )
}
