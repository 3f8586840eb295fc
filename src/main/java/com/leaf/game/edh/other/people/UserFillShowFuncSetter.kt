/*
 * Stores the given Boolean handler in shared state, replacing the handler that readers of that
 * state invoke.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.MutableState

class UserFillShowFuncSetter(
    private val userFillShowFunc: MutableState<(Boolean) -> Unit>,
) : (((Boolean) -> Unit) -> Unit) {
    override fun invoke(value: (Boolean) -> Unit) {
        userFillShowFunc.value = value
    }
}
