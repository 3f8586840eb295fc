/*
 * Composable entry showing LoginSmsSendScreen; its argument is never read.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.LoginSmsSendScreen

internal val LoginSmsSendScreenEntry = @Composable { it: Any? ->
    LoginSmsSendScreen()
}
