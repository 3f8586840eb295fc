/*
 * Accepts a Boolean and ignores it; it fills a slot that expects a check callback.
 */
package com.leaf.game.edh.ui.cart

private object CartGoodItemViewNoopCheck : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

    }

}
