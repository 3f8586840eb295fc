/*
 * A function object that accepts an Int, ignores it and returns immediately.
 */
package com.leaf.game.edh.ui.order

object GoodCartItemNoopIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
