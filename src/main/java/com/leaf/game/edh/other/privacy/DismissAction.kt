/*
 * A callback object that forwards each invocation to dismissBloc and does nothing else.
 */
package com.leaf.game.edh.other.privacy

internal class DismissAction(private val dismissBloc: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismissBloc.invoke()
    }
}
