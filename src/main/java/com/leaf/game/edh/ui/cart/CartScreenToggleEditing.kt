/*
 * Flips the Boolean held in editingState, so each call turns editing on or off.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.runtime.MutableState

private class CartScreenToggleEditing(val editingState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        editingState.value = !editingState.value
    }
}
