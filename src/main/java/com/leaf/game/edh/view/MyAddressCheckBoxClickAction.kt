/*
 * Flips the caller's MutableState, then passes the new value to the listener.
 */
package com.leaf.game.edh.view

import androidx.compose.runtime.MutableState

/**
 * MyAddressCheckBox 的点击事件：切换选中状态，并把新状态交给 onCheckedChange。
 */
private class MyAddressCheckBoxClickAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isChecked.value = !isChecked.value
        // The state is read after the write, so a false state reports true to the callback.
        onCheckedChange(isChecked.value)
    }
}
