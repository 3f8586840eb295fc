/*
 * Supplies reusable composable pieces for the detection detail screen: a 10-unit vertical spacer
 * for use as a lazy list item, and a padded heading. lambda3 takes lambda2 as the content of a
 * ZStack, so a change to the heading shows up in both.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.ZStack

object ComposableSingletonsDetectDetailScreenKt {


    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        10.vSpacer()
    }

    val lambda2: @Composable (BoxScope.() -> Unit) = {
        MyBlackText(
            text = "相关检测产品",
            fontSize = 16,
            fontWeight = FontWeight.SemiBold
        )
    }
    /**
     * Padding is set on the top, start and bottom edges only, so the end edge gets none.
     */
    val lambda3: @Composable (BoxScope.() -> Unit) = {
        ZStack(
            modifier = mdf.padding(
                top = 20.vsp,
                start = 28.hsp,
                bottom = 20.vsp
            ),
            content = lambda2
        )
    }
}
