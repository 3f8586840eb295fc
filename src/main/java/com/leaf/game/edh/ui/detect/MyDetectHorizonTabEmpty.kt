/*
 * A callback that does nothing and returns Unit when invoked.
 */
package com.leaf.game.edh.ui.detect

internal object MyDetectHorizonTabEmpty : () -> Unit {
    override fun invoke() {
    }
}
