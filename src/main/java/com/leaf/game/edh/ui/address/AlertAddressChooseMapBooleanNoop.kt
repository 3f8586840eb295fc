/*
 * Provides a Boolean callback that accepts any value and does nothing.
 */
package com.leaf.game.edh.ui.address

internal object AlertAddressChooseMapBooleanNoop : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
