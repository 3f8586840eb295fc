/*
 * Wraps LoginScreen as composable content run within a ColumnScope receiver.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val loginScreenContent: @Composable ColumnScope.() -> Unit = {
    LoginScreen()
}
