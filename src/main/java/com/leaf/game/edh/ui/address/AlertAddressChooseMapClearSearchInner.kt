/*
 * Invokes the state's current function at call time, so later replacements are picked up.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState

internal class AlertAddressChooseMapClearSearchInner(
    private val clearSearchFunState: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        clearSearchFunState.value.invoke()
    }
}
