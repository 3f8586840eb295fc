/*
 * Draws the receiver-name row: a 收件人 label in Normal weight, then the bean's name in Medium
 * weight, both at size 12.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.AddressItemBean

/** 收件人姓名行。 */
internal class ReceiverNameRow(
    private val addrReceive: AddressItemBean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        MyBlackText(
            text = "收件人",
            fontSize = 12,
            fontWeight = FontWeight.Normal,
        )
        // The name field is shown as stored. The label and the value use different weights, and
        // the phone row follows the same pattern.
        MyBlackText(
            text = addrReceive.name,
            fontSize = 12,
            fontWeight = FontWeight.Medium,
        )
    }
}
