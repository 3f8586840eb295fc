/*
 * Lays out one row with the order-number label, the number pushed to the trailing edge, and a
 * tappable copy label. The copy label runs CopyOrderNoAction for the same order.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderDetailBean

/**
 * Reads the plain bean captured at construction rather than state, so it shows new values only if
 * it is built again.
 */
internal class OrderDetailInfoCardRowContent(private val detail: OrderDetailBean) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        MyBlackText("订单编号", 12, 4, alpha = 0.8f)
        // weight exists only inside RowScope, so the received scope provides it. The spacer takes
        // all free width, which pushes the number and copy text to the right.
        Spacer(modifier = with(rowScope) { mdf.weight(1f) })
        MyCustomText(text = detail.orderNo, fontSize = 12, textColor = "#FFB4B7B9".xComposeColor)
        // A tap runs CopyOrderNoAction built from this detail, with no ripple. The start padding
        // separates the label from the order number.
        MyCustomText(
            text = "复制", fontSize = 12, textColor = AppStyle.primaryColor,
            fontWeight = FontWeight.SemiBold,
            modifier = mdf.padding(start = 7.hsp).xNoRippleClickable(onClick = CopyOrderNoAction(detail)),
        )
    }
}
