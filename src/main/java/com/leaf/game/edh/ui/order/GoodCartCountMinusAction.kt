/*
 * Wraps a no-argument callback and forwards each invocation to onMinus unchanged.
 */
package com.leaf.game.edh.ui.order

class GoodCartCountMinusAction(private val onMinus: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMinus()
    }
}
