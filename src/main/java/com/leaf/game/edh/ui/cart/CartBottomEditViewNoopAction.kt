/*
 * Does nothing when invoked; it fills a slot that expects a no-argument action.
 */
package com.leaf.game.edh.ui.cart

private object CartBottomEditViewNoopAction : Function0<Unit> {
    override fun invoke() {

    }
}
