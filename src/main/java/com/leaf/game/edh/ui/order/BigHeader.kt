/*
 * Gives the order screens one shared style for section headings.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.MPadding
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText

/**
 * A section heading of the order screens, laid out like the "支付方式" heading in
 * ComposableSingletonsOrderPayScreen: 30 above, 15 below and 15 at the start.
 */
@Composable
fun BigHeader(value: String) {
    // The padding wraps the text, so the gaps stay the same whatever the heading's length.
    MPadding(onModifier = { padding(top = 30.vsp, bottom = 15.vsp, start = 15.hsp) }) {
        MyBlackText(value, 17, 4, fontWeight = FontWeight.SemiBold)
    }
}
