/*
 * Draws the receiver-phone row: a 收件人电话 label in Normal weight, then the bean's phone in Medium
 * weight, both at size 12.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.AddressItemBean

/** 收件人电话行。 */
internal class ReceiverPhoneRow(
    private val addrReceive: AddressItemBean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        MyBlackText(
            text = "收件人电话",
            fontSize = 12,
            fontWeight = FontWeight.Normal,
        )
        // The phone is shown exactly as stored in the bean. No formatting or masking is applied
        // here.
        MyBlackText(
            text = addrReceive.phone,
            fontSize = 12,
            fontWeight = FontWeight.Medium,
        )
    }
}
