/*
 * One stateless singleton that can be passed wherever a zero-argument callback is expected.
 */
package com.leaf.game.edh.view

/**
 * buttonDialogClose 的默认点击事件，不做任何处理。
 */
internal object ButtonDialogCloseNoOpAction : () -> Unit {
    override fun invoke() {}
}
