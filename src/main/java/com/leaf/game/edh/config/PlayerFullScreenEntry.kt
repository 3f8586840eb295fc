/*
 * Shows PlayerFullScreen with the given PlayerFullInvoke; when the argument is null, nothing is
 * composed at all.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.lib.playerfull.PlayerFullInvoke
import com.leaf.game.edh.lib.playerfull.PlayerFullScreen

internal val PlayerFullScreenEntry: @Composable (PlayerFullInvoke?) -> Unit = { invoke ->
    invoke?.let {
        PlayerFullScreen(it)
    }
}
