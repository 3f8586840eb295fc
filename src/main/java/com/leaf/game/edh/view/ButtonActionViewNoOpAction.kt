/*
 * One shared, stateless function object that ignores every call made to it.
 */
package com.leaf.game.edh.view

/**
 * buttonActionView 的默认点击事件，不做任何处理。
 */
internal object ButtonActionViewNoOpAction : () -> Unit {
    override fun invoke() {}
}
