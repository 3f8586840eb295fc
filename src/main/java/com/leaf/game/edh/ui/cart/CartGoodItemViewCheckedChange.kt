/*
 * Wraps a Boolean callback and passes each value it receives straight through to it, unchanged.
 */
package com.leaf.game.edh.ui.cart

private class CartGoodItemViewCheckedChange(val onCheckChange: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = onCheckChange(p1)
}
