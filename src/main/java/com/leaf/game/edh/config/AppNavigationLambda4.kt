package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.ResetPasswordInvoke
import com.leaf.game.edh.ui.login.ResetPasswordScreen

/**
 * Hands the ResetPasswordInvoke argument straight to ResetPasswordScreen, unmodified.
 */
internal val AppNavigationLambda4: @Composable (ResetPasswordInvoke) -> Unit = { invoke ->
    ResetPasswordScreen(invoke)
}
