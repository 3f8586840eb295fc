/*
 * Wraps a click callback in an object that runs it unchanged each time it is invoked.
 */
package com.leaf.game.edh.ui.detect

class ViewClickAction(
    private val onViewClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onViewClick()
    }
}
