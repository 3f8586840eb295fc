/*
 * Provides shared composable pieces for the order detail views. These are a renderer for one cart
 * entry and help content for a box that can be closed. There are also minus and plus icons for the
 * counter, and a column that stacks a default cart item over a count view, with spacers between
 * them.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.toGoodListBean
import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.ui.mine.HelpContentType

object ComposableSingletonsOrderDetailViews {
    /**
     * Turns each CartBean into the list bean that GoodCartItemView expects and passes its totalNum
     * as the count shown for that item.
     */
    internal val `lambda-1`: @Composable (CartBean, Int) -> Unit =
        { it: CartBean, index: Int ->
            GoodCartItemView(
                data = it.toGoodListBean()
                , count = it.totalNum
            )

        }

    /**
     * The close callback received is passed straight through as dismissBloc. The button row is off.
     */
    internal val `lambda-2`: @Composable BoxScope.(() -> Unit) -> Unit = {
        AlertHelpContentView(HelpContentType.buyContract, hasButtonView = false, dismissBloc = it)
    }

    /**
     * Only the width is fixed, at 12 hsp; the plus icon below uses the same width, so the two
     * counter buttons line up.
     */
    internal val `lambda-3`: @Composable BoxScope.() -> Unit = {
        MyResourceImage(
            R.mipmap.ic_order_minus,
            modifier = {
                mdf.width(12.hsp)
            }
        )
    }

    internal val `lambda-4`: @Composable BoxScope.() -> Unit = {
        MyResourceImage(
            R.mipmap.ic_order_plus,
            modifier = {
                mdf.width(12.hsp)
            }
        )
    }
    /**
     * GoodCartItemView and GoodCartCountView are both called here with their default arguments.
     */
    internal val `lambda-5`: @Composable ColumnScope.() -> Unit = {
        vSpacer(10)
        GoodCartItemView()
        vSpacer(20)
        GoodCartCountView()
    }
}
