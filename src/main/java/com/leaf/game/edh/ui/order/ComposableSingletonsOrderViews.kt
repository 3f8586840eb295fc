/*
 * Holds one shared column content. It adds a gap of 10 and then draws one order item in the toSend
 * status.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.data.ui.OderStatusEn

object ComposableSingletonsOrderViews {
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        vSpacer(10)
        OrderItemView(status = OderStatusEn.toSend)
    }
}
