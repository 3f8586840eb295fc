/*
 * Provides a no-argument action that does nothing when invoked.
 */
package com.leaf.game.edh.ui.address

private object AlertAddressChooseMapEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
