/*
 * Zero-argument callback that does nothing, for a required click handler.
 */
package com.leaf.game.edh.other.people

object EmptyClickHandler: Function0<Unit> {
    override fun invoke() {
    }
}
