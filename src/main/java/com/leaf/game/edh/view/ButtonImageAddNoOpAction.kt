/*
 * One stateless singleton usable as a zero-argument callback; invoking it has no effect.
 */
package com.leaf.game.edh.view

/**
 * buttonImageAdd 的默认点击事件，不做任何处理。
 */
internal object ButtonImageAddNoOpAction : () -> Unit {
    override fun invoke() {}
}
