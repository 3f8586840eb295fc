/*
 * Fills one row of a receiver card with a fixed normal-weight label and then AddressBean.phone in
 * medium weight, both at font size 12, so the number stands apart from its label.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.AddressBean

internal class SampleCardViewReceiverPhone(private val data: AddressBean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        MyBlackText(text = "收件人电话", fontSize = 12, fontWeight = FontWeight.Normal)
        MyBlackText(text = data.phone, fontSize = 12, fontWeight = FontWeight.Medium)
    }
}
