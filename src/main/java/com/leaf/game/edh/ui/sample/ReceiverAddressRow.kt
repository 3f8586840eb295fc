package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.displayAddressText

/** 收件地址行。 */
internal class ReceiverAddressRow(
    private val addrReceive: AddressItemBean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        MyBlackText(
            text = "收件地址",
            fontSize = 12,
            fontWeight = FontWeight.Normal,
        )
        // The address is fixed to 180.hsp wide. With one line, text that doesn't fit is cut
        // at the end instead of widening the row.
        MyBlackText(
            text = addrReceive.displayAddressText(),
            fontSize = 12,
            fontWeight = FontWeight.Medium,
            modifier = mdf.width(180.hsp),
            maxLine = 1,
        )
    }
}
