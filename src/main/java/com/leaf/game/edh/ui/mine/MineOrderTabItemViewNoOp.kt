/*
 * Supplies a reusable click callback that does nothing when invoked.
 */
package com.leaf.game.edh.ui.mine

internal object MineOrderTabItemViewNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
