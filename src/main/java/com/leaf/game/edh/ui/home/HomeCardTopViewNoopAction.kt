/*
 * A do-nothing callback for slots that require an action.
 */
package com.leaf.game.edh.ui.home

internal object HomeCardTopViewNoopAction : () -> Unit {
    override fun invoke() = Unit
}
