/*
 * Another no-argument callback that ignores its call and returns Unit.
 */
package com.leaf.game.edh.lib.playerfull

internal object BottomBottomControlViewLambda2 : () -> Unit {
    override fun invoke() = Unit
}
