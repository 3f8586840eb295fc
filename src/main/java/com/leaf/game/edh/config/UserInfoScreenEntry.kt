/*
 * Shows UserInfoScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mine.UserInfoScreen

val UserInfoScreenEntry: @Composable (Any?) -> Unit = { _ ->
    UserInfoScreen()
}
