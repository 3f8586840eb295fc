package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Column content that shows only ResetPasswordScreen.
 */
private val lambda_1: @Composable ColumnScope.() -> Unit = {
    ResetPasswordScreen()
}
