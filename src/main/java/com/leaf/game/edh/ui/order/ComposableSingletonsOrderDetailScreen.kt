/*
 * Supplies shared composable pieces for the order detail screen: a vertical gap of 15 for
 * lazy-list items and two contents for rows. One row pairs the "配送方式" (delivery method) label with
 * a faded "免邮" (free shipping) note. The other places a service icon, a horizontal spacer of 8 and
 * a "联系客服" (contact customer service) label in the app's primary color, side by side.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

object ComposableSingletonsOrderDetailScreen {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = { vSpacer(15) }

    /**
     * Both texts go into the caller's RowScope, so that Row sets how they are spaced horizontally.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        MyBlackText(
            "配送方式", 15, 4,
            fontWeight = FontWeight.SemiBold
        )
        MyBlackText("免邮", 14, 1, fontWeight = FontWeight.Normal, alpha = 0.3F)
    }
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        MyResourceImage(
            R.mipmap.ic_service_order,
            modifier = { mdf.size(16.hsp) }
        )
        hSpacer(8)
        MyCustomText("联系客服", color = AppStyle.primaryColor, fontWeight = FontWeight.SemiBold)
    }
}
