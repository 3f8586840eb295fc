/*
 * Internal composable entry that shows PasswordChangeFillScreen, handing its
 * PasswordChangeFillInvoke argument over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.PasswordChangeFillInvoke
import com.leaf.game.edh.ui.login.PasswordChangeFillScreen

internal val PasswordChangeFillScreenEntry: @Composable (PasswordChangeFillInvoke) -> Unit = { invoke ->
    PasswordChangeFillScreen(invoke)
}
