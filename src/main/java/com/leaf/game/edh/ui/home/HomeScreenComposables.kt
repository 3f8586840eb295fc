/*
 * Fixed composable pieces of the home screen: list spacers, a banner indicator overlay, a
 * customer-service label row and two padded section headers. The header list items (lambda_5 and
 * lambda_7) call the BoxScope text lambdas declared just before them.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.MyBannerIndicatorView

object HomeScreenComposables {

    /**
     * List item that adds a 26-unit vertical gap through the vSpacer extension.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        26.vSpacer()
    }
    internal val lambda_2: @Composable BoxScope.(Int, Int) -> Unit = { index, count ->
        // indicator pinned to the bottom-end corner of the banner box
        MyBannerIndicatorView(index, count) {
            // The modifier is passed as a lambda, so align(BottomEnd) resolves inside the banner's
            // BoxScope. The 15-unit end padding keeps the indicator off the end edge.
            mdf.padding(end = 15.hsp).align(Alignment.BottomEnd)
        }
    }
    /**
     * Row content: a 27-unit square icon, a 5-unit gap, then the label "客服" at size 17 in
     * semibold.
     */
    internal val lambda_3: @Composable() (RowScope.() -> Unit) = {
        MyResourceImage(
            resId = com.leaf.game.edh.R.mipmap.ic_tab_home_service,
            modifier = { mdf.size(27.hsp) }
        )
        5.hSpacer()
        MyBlackText("客服", 17, 1, fontWeight = FontWeight.SemiBold)
    }
    /**
     * Header text "快速检测" in color #FF434A50. lambda_5 supplies its padding.
     */
    internal val lambda_4: @Composable() (BoxScope.() -> Unit) = {
        MyCustomText(
            text = "快速检测",
            textSize = 17,
            textColor = "#FF434A50".xComposeColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
    /**
     * Padding is start 28, top 18 and bottom 12 units. The bottom is 6 units tighter than
     * lambda_7's, so this header sits closer to the content below it.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        MPadding(onModifier = { mdf.padding(start = 28.hsp, top = 18.vsp, bottom = 12.vsp) }) {
            lambda_4()
        }
    }
    /**
     * Same style as lambda_4; only the string differs.
     */
    internal val lambda_6: @Composable() (BoxScope.() -> Unit) = {
        MyCustomText(
            text = "更多信息",
            textSize = 17,
            textColor = "#FF434A50".xComposeColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        MPadding(onModifier = { mdf.padding(start = 28.hsp, top = 18.vsp, bottom = 18.vsp) }) {
            lambda_6()
        }
    }
    /**
     * Reserves AppStyle.bottomTabH of height as a list item.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = mdf
                .height(AppStyle.bottomTabH)
        )
    }

    /**
     * Empty body, so invoking it emits nothing.
     */
    internal val lambda_9: @Composable() (() -> Unit) = {
    }
    /**
     * Calls HomeScreen and does not use the ColumnScope receiver.
     */
    internal val lambda_10: @Composable() (ColumnScope.() -> Unit) =
        { HomeScreen() }
}
