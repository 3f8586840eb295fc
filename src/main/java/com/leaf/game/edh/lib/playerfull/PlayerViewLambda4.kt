/*
 * A second Boolean callback that discards its argument and performs no action.
 */
package com.leaf.game.edh.lib.playerfull

internal object PlayerViewLambda4 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
