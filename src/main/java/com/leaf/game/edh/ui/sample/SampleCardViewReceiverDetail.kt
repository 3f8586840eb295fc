/*
 * Fills one row of a receiver card with a fixed normal-weight label and then the AddressBean's
 * detail text in medium weight, both at font size 12.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.AddressBean

internal class SampleCardViewReceiverDetail(private val data: AddressBean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        MyBlackText(text = "收件地址", fontSize = 12, fontWeight = FontWeight.Normal)
        // The detail value gets a fixed width of 180.hsp and right alignment, unlike the name and
        // phone rows, whose values take their natural width.
        MyBlackText(
            text = data.detail,
            fontSize = 12,
            isAlignRight = true,
            fontWeight = FontWeight.Medium,
            modifier = mdf.width(180.hsp)
        )
    }
}
