/*
 * Wraps the checkout callback and runs it each time it is invoked.
 */
package com.leaf.game.edh.ui.cart

private class CartBottomNormalViewCheckOutAction(val checkOut: () -> Unit) : Function0<Unit> {
    override fun invoke() = checkOut()
}
