/*
 * Modifier that fills the whole screen and applies the main window background.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.ui.login.xWindowMainBackground

internal val MallScreenBackgroundModifier: Modifier.() -> Modifier = {
    mdf
        .fillMaxSize()
        .xWindowMainBackground(false)
}
