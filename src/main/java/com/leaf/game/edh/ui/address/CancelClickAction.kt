/*
 * Cancel-button click handler that runs whichever clear function the shared state holds at the
 * moment of the click.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

/**
 * 取消按钮点击
 */
@Stable
internal class CancelClickAction(
    private val clearSearchFunState: MutableState<() -> Unit>,
) : Function0<Unit> {

    @Stable
    override fun invoke() {
        clearSearchFunState.value()
    }
}
