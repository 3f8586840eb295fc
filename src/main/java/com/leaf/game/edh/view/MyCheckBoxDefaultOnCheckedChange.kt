/*
 * One shared function object whose invoke ignores its Boolean argument.
 */
package com.leaf.game.edh.view

/**
 * MyCheckBox 的默认选中回调，不做任何处理。
 */
internal object MyCheckBoxDefaultOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
