/*
 * Shows a price string as small struck-through text with a leading yen sign. The value is
 * formatted with xFloatFormat(2), and the text color is drawn at 40 percent opacity.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.ext.xFloatFormat

class GoodCartItemPriceOrigin(private val priceOrigin: String) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        MyCustomText(
            text = "\u00a5${priceOrigin.xFloatFormat(2)}",
            textSize = 11,
            textColor = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
            decoration = TextDecoration.LineThrough
        )
    }
}
