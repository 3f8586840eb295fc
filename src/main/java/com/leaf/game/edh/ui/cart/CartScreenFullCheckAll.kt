/*
 * Passes each Boolean it receives to onFullCheck on the held CartVm, with no other step.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.ui.mall.CartVm

internal class CartScreenFullCheckAll(val vm: CartVm) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        vm.onFullCheck(p1)
    }
}
