/*
 * Column content for the buy button: a small top spacer, a bold title line, and a smaller line
 * with the good's buy type text and price.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyWhiteText
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.data.good.buyTypeText
import com.leaf.game.edh.ext.xFloatFormat

internal class BuyButtonContent(private val good: MutableState<GoodDetailBean>) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        3.vSpacer()
        MyWhiteText(content = "立即购买", fontSize = 15, fontWeight = FontWeight.SemiBold)
        // good.value is read during composition, so a new good in the state recomposes this label;
        // the price is formatted by xFloatFormat(2).
        MyWhiteText(content = "本${good.value.buyTypeText}费用 ¥${good.value.goodsPrice.xFloatFormat(2)}", fontSize = 11)
    }
}
