/*
 * Public composable entry that shows UserInfoFillScreen, handing its UserInfoFillInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillScreen

val UserInfoFillScreenEntry: @Composable (UserInfoFillInvoke) -> Unit = { it: UserInfoFillInvoke ->
    UserInfoFillScreen(it)
}
