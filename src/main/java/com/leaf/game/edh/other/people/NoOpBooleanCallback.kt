/*
 * Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.leaf.game.edh.other.people

object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
