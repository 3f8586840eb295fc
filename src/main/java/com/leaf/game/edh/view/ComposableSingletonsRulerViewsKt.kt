/*
 * Offers the ruler sample as a ColumnScope lambda held by a singleton, with a spacer call placed
 * before RulerViewSecond.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

@Composable
private fun Preview_RulerViewSample(){
    vSpacer(20)
    RulerViewSecond()
}

object ComposableSingletonsRulerViewsKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Preview_RulerViewSample()
    }
}
