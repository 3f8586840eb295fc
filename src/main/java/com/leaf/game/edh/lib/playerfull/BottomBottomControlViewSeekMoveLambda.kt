/*
 * Wraps a Long callback so invoking this object forwards the value unchanged.
 */
package com.leaf.game.edh.lib.playerfull

internal class BottomBottomControlViewSeekMoveLambda(
    private val onSeekMove: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(value: Long) = onSeekMove(value)
}
