/*
 * Internal composable entry that shows ResetPasswordScreen, handing its ResetPasswordInvoke
 * argument over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.ResetPasswordInvoke
import com.leaf.game.edh.ui.login.ResetPasswordScreen

internal val ResetPasswordScreenEntry: @Composable (ResetPasswordInvoke) -> Unit = { invoke ->
    ResetPasswordScreen(invoke)
}
