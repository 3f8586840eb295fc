/*
 * Long callback that discards its argument and performs no action at all.
 */
package com.leaf.game.edh.lib.playerfull

internal object BottomBottomControlViewLambda4 : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
