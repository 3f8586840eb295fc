/*
 * Shows SettingsHomeScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mine.SettingsHomeScreen

internal val SettingsHomeScreenEntry: @Composable (Any?) -> Unit = {
    SettingsHomeScreen()
}
