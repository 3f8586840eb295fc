/*
 * Wraps a Boolean callback, forwarding each invoked value unchanged to the wrapped function.
 */
package com.leaf.game.edh.lib.playerfull

internal class BottomBottomControlViewSeekStateLambda(
    private val onSeekStateChange: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = onSeekStateChange(value)
}
