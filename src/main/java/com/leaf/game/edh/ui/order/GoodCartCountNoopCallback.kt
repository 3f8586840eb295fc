/*
 * A no-argument function object whose invocation does nothing at all.
 */
package com.leaf.game.edh.ui.order

object GoodCartCountNoopCallback : () -> Unit {
    override fun invoke() {}
}
