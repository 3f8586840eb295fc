/*
 * Builds the order detail bottom bar row from left to right: a gray label, the current price in
 * the primary color, and the original price, smaller and struck through. A weight(1f) spacer takes
 * the leftover width, which pushes the pay button to the far end. The button sits in a
 * VisibleStack controlled by appViewModel.isShowPay, and isSetExchange and onSubmit are passed to
 * it unchanged.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.view.VisibleStack

/**
 * Both prices accept any Number, are turned into strings, and are then passed to xFloatFormat(2)
 * before the ¥ prefix is added.
 */
internal fun OrderDetailBottomViewRow(
    price: Number,
    priceOrigin: Number,
    isSetExchange: Boolean,
    onSubmit: () -> Unit,
): @Composable RowScope.() -> Unit = {
    MyCustomText(
        "订单详情",
        size = 13,
        color = AppStyle.gray99Text
    )

    5.hSpacer()

    MyCustomText(
        "¥${price.toString().xFloatFormat(2)}",
        size = 16,
        color = AppStyle.primaryColor,
        weight = FontWeight.Bold,
    )

    5.hSpacer()

    MyCustomText(
        "¥${priceOrigin.toString().xFloatFormat(2)}",
        size = 11,
        color = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
        textDecoration = TextDecoration.LineThrough
    )

    Spacer(mdf.weight(1f))

    VisibleStack(
        visible = appViewModel.isShowPay,
        content = OrderDetailBottomViewPayContent(
            isSetExchange = isSetExchange,
            onSubmit = onSubmit
        )
    )
}
