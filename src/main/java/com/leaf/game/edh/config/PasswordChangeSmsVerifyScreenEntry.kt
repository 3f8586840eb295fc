/*
 * Internal composable entry that shows PasswordChangeSmsVerifyScreen, handing its
 * PasswordChangeSmsInvoke argument to it unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.PasswordChangeSmsInvoke
import com.leaf.game.edh.ui.login.PasswordChangeSmsVerifyScreen

internal val PasswordChangeSmsVerifyScreenEntry: @Composable (PasswordChangeSmsInvoke) -> Unit = { invoke ->
    PasswordChangeSmsVerifyScreen(invoke)
}
