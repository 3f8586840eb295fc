/*
 * Wraps ForgetPasswordScreen as composable content to run within a ColumnScope receiver.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val forgetPasswordScreenContent: @Composable ColumnScope.() -> Unit = {
    ForgetPasswordScreen()
}
