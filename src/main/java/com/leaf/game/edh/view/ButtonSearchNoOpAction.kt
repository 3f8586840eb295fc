/*
 * A file-private singleton, usable only in this file, whose invoke has no body.
 */
package com.leaf.game.edh.view

/**
 * buttonSearch 的默认点击事件，不做任何处理。
 */
private object ButtonSearchNoOpAction : () -> Unit {
    override fun invoke() {}
}
