/*
 * Internal composable entry that shows HelpContentScreen, handing its HelpContentInvoke argument
 * over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.privacy.HelpContentInvoke
import com.leaf.game.edh.other.privacy.HelpContentScreen

internal val HelpContentScreenEntry: @Composable (HelpContentInvoke) -> Unit = { invoke ->
    HelpContentScreen(invoke)
}
