package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.xFloatFormat

/**
 * Row content showing a label followed by the amount. The amount is one size larger and uses a
 * different color type.
 */
private class PayPriceContent(
    private val data: OrderDetailBean,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        MyBlackText(
            "合计支付",
            fontSizeSp = 15,
            colorType = 4,
            fontWeight = FontWeight.SemiBold,
        )
        MyBlackText(
            "¥${xFloatFormat(data.payPrice, 2)}",
            fontSizeSp = 16,
            colorType = 1,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
