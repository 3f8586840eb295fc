package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.address.AddrListInvoke
import com.leaf.game.edh.ui.address.AddrListScreen

/**
 * AddrListInvoke is passed through unchanged; null (opened from 我的 without one) shows the plain list.
 */
internal val AddrListScreenEntry: @Composable (AddrListInvoke?) -> Unit = { invoke ->
    AddrListScreen(invoke)
}
