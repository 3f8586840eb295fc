/*
 * An Int-taking function object that discards its argument and does nothing.
 */
package com.leaf.game.edh.ui.order

object GoodCartCountNoopIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
