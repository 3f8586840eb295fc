/*
 * Wraps a no-argument callback and forwards each invocation straight to onPlus.
 */
package com.leaf.game.edh.ui.order

class GoodCartCountPlusAction(private val onPlus: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPlus()
    }
}
