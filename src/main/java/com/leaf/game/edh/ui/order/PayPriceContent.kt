/*
 * Draws an order's total payment in a row, with a semibold caption followed by the amount.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.xFloatFormat

internal class PayPriceContent(
    private val data: OrderDetailBean,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        MyBlackText(
            "合计支付",
            fontSize = 15,
            level = 4,
            fontWeight = FontWeight.SemiBold,
        )
        // payPrice is passed through xFloatFormat with 2 and prefixed with ¥. The amount uses size
        // 16 and level 1, against the caption's size 15 and level 4.
        MyBlackText(
            "¥${data.payPrice.xFloatFormat(2)}",
            fontSize = 16,
            level = 1,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
