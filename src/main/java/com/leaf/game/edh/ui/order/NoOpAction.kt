/*
 * A shared do-nothing callback for places needing a no-argument function.
 */
package com.leaf.game.edh.ui.order

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
