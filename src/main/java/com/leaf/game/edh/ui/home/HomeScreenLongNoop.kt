/*
 * Accepts a Long and ignores it, as a do-nothing callback.
 */
package com.leaf.game.edh.ui.home

internal object HomeScreenLongNoop : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
