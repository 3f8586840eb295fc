/*
 * Composable entry that shows AddrAddScreen, handing its AddrAddInvoke argument to it unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.address.AddrAddInvoke
import com.leaf.game.edh.ui.address.AddrAddScreen

internal val AddrAddScreenEntry: @Composable (AddrAddInvoke) -> Unit = { invoke ->
    AddrAddScreen(invoke)
}
