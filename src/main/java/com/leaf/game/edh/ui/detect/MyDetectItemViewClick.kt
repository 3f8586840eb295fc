/*
 * A no-argument callback whose invocation performs no action at all.
 */
package com.leaf.game.edh.ui.detect

internal object MyDetectItemViewClick : () -> Unit {
    override fun invoke() {

    }
}
