/*
 * Holds the composable lambdas used by the coupon-get dialog as single shared instances. The first
 * centers the exchange dialog in a box and passes along the lambda's own () -> Unit argument. The
 * second builds the entry row. The third shows the whole dialog with its defaults.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

/**
 * 获取优惠卷弹窗
 */
internal object ComposableSingletons_AlertCouponGetViewKt {

    // Exchange dialog centered inside the tooltip box
    internal val `lambda-1`: @Composable BoxScope.(() -> Unit) -> Unit = {
        AlertCouponExchangeView({ it.align(Alignment.Center) }, it)
    }

    /**
     * Row content from left to right: a 40 hsp coupon icon, an 11 gap, semibold text, a 7 gap,
     * then a 10 hsp arrow icon.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        MyResourceImage(R.mipmap.ic_coupon_get) { mdf.size(40.hsp) }
        11.hSpacer()
        MyBlackText("去兑换优惠券", 15, 4, fontWeight = FontWeight.SemiBold)
        7.hSpacer()
        MyResourceImage(R.mipmap.ic_next_gray_i1) { mdf.size(10.hsp) }
    }

    /**
     * Renders AlertCouponGetView using only its default arguments.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        AlertCouponGetView()
    }

}
