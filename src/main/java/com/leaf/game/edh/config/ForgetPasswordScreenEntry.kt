/*
 * Shows ForgetPasswordScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.ForgetPasswordScreen

internal val ForgetPasswordScreenEntry: @Composable (Any?) -> Unit = {
    ForgetPasswordScreen()
}
