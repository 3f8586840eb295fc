/*
 * Builds row content showing the user name in bold, a 5-unit gap, then the phone number at 30%
 * alpha; both are size 13 and single-line.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MyBlackText

internal fun OrderDetailAddressNameRow(
    userName: String,
    phone: String
): @Composable RowScope.() -> Unit = {
    MyBlackText(
        userName,
        size = 13,
        weight = FontWeight.SemiBold,
        singleLine = true
    )

    5.hSpacer()

    MyBlackText(
        phone,
        size = 13,
        alpha = 0.3f,
        singleLine = true
    )
}
