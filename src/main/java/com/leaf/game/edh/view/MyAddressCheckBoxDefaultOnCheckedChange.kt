/*
 * One shared function object that accepts the Boolean and discards it.
 */
package com.leaf.game.edh.view

/**
 * MyAddressCheckBox 的默认选中回调，不做任何处理。
 */
internal object MyAddressCheckBoxDefaultOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
