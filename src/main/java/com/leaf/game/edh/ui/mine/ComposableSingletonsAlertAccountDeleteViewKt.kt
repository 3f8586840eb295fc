/*
 * Holds one column-scoped composable, created once, that places a spacer of height 20 above
 * AlertAccountDeleteView.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

/**
 * 账号删除弹框
 */
object ComposableSingletons_AlertAccountDeleteViewKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        vSpacer(h = 20)
        AlertAccountDeleteView()
    }
}
