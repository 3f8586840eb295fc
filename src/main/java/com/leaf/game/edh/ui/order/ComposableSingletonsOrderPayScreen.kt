/*
 * Holds shared composable pieces for the order payment screen: lazy-list gaps of 15 and 82, and a
 * padded payment-method heading. The heading is split in two parts, with lambda-3 wrapping the
 * text from lambda-2 in MPadding.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.MPadding
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText

object ComposableSingletonsOrderPayScreen {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        vSpacer(15)
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        MyBlackText(
            "支付方式", 17, 4,
            fontWeight = FontWeight.SemiBold,
        )
    }
    /**
     * Unlike the matching wrapper for the confirm screen, this one runs in LazyItemScope, so it
     * can be placed directly as a list item.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        MPadding(
            onModifier = {
                padding(top = 30.vsp, bottom = 15.vsp, start = 15.hsp)
            },
            content = `lambda-2`
        )
    }
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        vSpacer(82)
    }
}
