/*
 * A shared callback that does nothing when invoked, used where a not-checked action is required.
 */
package com.leaf.game.edh.ui.detect

object NotCheckViewNoOp : () -> Unit {
    override fun invoke() {}
}
