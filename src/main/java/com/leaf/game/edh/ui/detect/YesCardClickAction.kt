/*
 * Wraps a callback as a function object whose invoke simply forwards to it.
 */
package com.leaf.game.edh.ui.detect

private class YesCardClickAction(
    private val onCardClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCardClick.invoke()
    }
}
