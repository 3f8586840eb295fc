/*
 * A shared no-op action that does nothing and returns Unit when invoked.
 */
package com.leaf.game.edh.ui.detect

object MyDetectScreenEmptyAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
