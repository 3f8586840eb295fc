/*
 * Keeps fixed composable pieces for the order confirmation UI in one object, so each lambda is
 * created once and shared by every caller. Two lazy-list items add vertical gaps of 15 and 12, and
 * a third adds a gap of 82. One box item wraps the "支付方式" (payment method) heading in padding.
 * Another box item shows a gray next-arrow icon.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.MPadding
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

object ComposableSingletonsOrderConfirmScreen {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        vSpacer(15)
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        vSpacer(12)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        MyBlackText(
            "支付方式", 17, 4,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Reads lambda-3 when it runs, so the heading's text and style are changed there, not here.
     */
    internal val `lambda-4`: @Composable BoxScope.() -> Unit = {
        MPadding(
            onModifier = {
                padding(top = 30.vsp, bottom = 15.vsp, start = 15.hsp)
            },
            content = `lambda-3`
        )
    }

    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
        vSpacer(82)
    }

    /**
     * Width and height both come from size(10.hsp), so the arrow icon stays square.
     */
    internal val `lambda-6`: @Composable BoxScope.() -> Unit = {
        MyResourceImage(
            R.mipmap.ic_next_gray_i1,
            modifier = {
                mdf.size(10.hsp)
            },
        )
    }
}
