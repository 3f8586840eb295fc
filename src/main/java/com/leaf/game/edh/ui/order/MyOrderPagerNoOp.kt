/*
 * A page callback that does nothing with the index it receives.
 */
package com.leaf.game.edh.ui.order

object MyOrderPagerNoOp : (Int) -> Unit {
    override fun invoke(idx: Int) {}
}
