/*
 * A click handler that does nothing, for places where a callback is required.
 */
package com.leaf.game.edh.ui.sample

object SendPeopleChooseEmptyClick : () -> Unit {
    override fun invoke() {}
}
