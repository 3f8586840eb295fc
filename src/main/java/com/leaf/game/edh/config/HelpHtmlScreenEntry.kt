/*
 * Internal composable entry that shows HelpHtmlScreen, handing its HelpHtmlInvoke argument over
 * unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.privacy.HelpHtmlInvoke
import com.leaf.game.edh.other.privacy.HelpHtmlScreen

internal val HelpHtmlScreenEntry: @Composable (HelpHtmlInvoke) -> Unit = { invoke ->
    HelpHtmlScreen(invoke)
}
