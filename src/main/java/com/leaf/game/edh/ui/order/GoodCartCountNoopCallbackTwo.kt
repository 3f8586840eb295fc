/*
 * Another no-argument function object that returns without doing anything.
 */
package com.leaf.game.edh.ui.order

object GoodCartCountNoopCallbackTwo : () -> Unit {
    override fun invoke() {}
}
