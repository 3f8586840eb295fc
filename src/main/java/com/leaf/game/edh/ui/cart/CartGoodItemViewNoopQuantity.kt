/*
 * Accepts an Int quantity and ignores it; it fills a slot that expects a quantity callback.
 */
package com.leaf.game.edh.ui.cart

private object CartGoodItemViewNoopQuantity : Function1<Int, Unit> {
    override fun invoke(p1: Int) {

    }
}
