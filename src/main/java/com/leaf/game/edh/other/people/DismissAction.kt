/*
 * Wraps a dismiss callback as a function object for the close button.
 */
package com.leaf.game.edh.other.people

internal class DismissAction(private val dismissBloc: () -> Unit) : () -> Unit {
    override fun invoke() = dismissBloc()
}
