/*
 * A second no-argument function object that does nothing when called.
 */
package com.leaf.game.edh.ui.order

object GoodCartItemNoopCallbackTwo : () -> Unit {
    override fun invoke() {}
}
