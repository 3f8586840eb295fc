/*
 * Negates the supplied MutableState, then hands the updated value to the listener.
 */
package com.leaf.game.edh.view

import androidx.compose.runtime.MutableState

/**
 * MyCheckBox 的点击事件：切换选中状态，并把新状态交给 onCheckedChange。
 */
private class MyCheckBoxClickAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isChecked.value = !isChecked.value
        // The value is read after the assignment, so the callback always sees the new state, e.g.
        // false becomes true.
        onCheckedChange(isChecked.value)
    }
}
