/*
 * Wraps a no-argument delete callback and runs it each time it is invoked.
 */
package com.leaf.game.edh.ui.cart

private class CartBottomEditViewDeleteAction(val deleteAction: () -> Unit) : Function0<Unit> {
    override fun invoke() = deleteAction()
}
