/*
 * Calls cartDelete on the held CartVm, without arguments, each time it is invoked.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.ui.mall.CartVm

internal class CartScreenDeleteSelected(val vm: CartVm) : Function0<Unit> {
    override fun invoke() {
        vm.cartDelete()
    }

}
