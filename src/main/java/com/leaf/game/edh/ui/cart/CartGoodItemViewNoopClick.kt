/*
 * Does nothing when invoked; it fills a slot that expects a click handler.
 */
package com.leaf.game.edh.ui.cart

private object CartGoodItemViewNoopClick : Function0<Unit> {
    override fun invoke() {

    }
}
