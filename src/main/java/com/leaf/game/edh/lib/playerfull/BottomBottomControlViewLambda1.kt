/*
 * No-argument callback that does nothing when invoked, a default handler.
 */
package com.leaf.game.edh.lib.playerfull

internal object BottomBottomControlViewLambda1 : () -> Unit {
    override fun invoke() = Unit
}
