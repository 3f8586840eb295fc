/*
 * One stateless singleton that takes a Boolean and ignores it.
 */
package com.leaf.game.edh.view

/**
 * MyCartCheckBox 的默认选中回调，不做任何处理。
 */
internal object MyCartCheckBoxDefaultOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
