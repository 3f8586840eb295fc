/*
 * Shows SmsCodeInputScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.SmsCodeInputScreen

val SmsCodeInputScreenEntry: @Composable (Any?) -> Unit = { _ ->
    SmsCodeInputScreen()
}
