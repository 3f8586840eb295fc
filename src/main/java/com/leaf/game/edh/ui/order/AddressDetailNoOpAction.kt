/*
 * A () -> Unit callback whose invoke does nothing when called.
 */
package com.leaf.game.edh.ui.order

internal class AddressDetailNoOpAction : () -> Unit {
    override fun invoke() {}
}
