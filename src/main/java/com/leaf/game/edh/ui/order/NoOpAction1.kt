/*
 * Provides a private no-argument callback that does nothing when invoked.
 */
package com.leaf.game.edh.ui.order

private object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
