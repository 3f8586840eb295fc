/*
 * Shows LoginNoPasswordScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.LoginNoPasswordScreen

internal val LoginNoPasswordScreenEntry: @Composable (Any?) -> Unit = {
    LoginNoPasswordScreen()
}
