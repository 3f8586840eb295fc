/*
 * Holds two composables for the user info page: one that emits nothing, and one placing
 * UserInfoScreen in a column.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * 用户信息
 */
object ComposableSingletons_UserInfoScreenKt {
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        UserInfoScreen()
    }
}
