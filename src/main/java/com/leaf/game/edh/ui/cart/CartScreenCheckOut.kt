/*
 * Starts checkout on the CartVm, handing it CartScreenOrderConfirm as the callback that receives a
 * list of CartBean.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.ui.mall.CartVm

internal class CartScreenCheckOut(val vm: CartVm) : Function0<Unit> {
    override fun invoke() {
        vm.checkOut(CartScreenOrderConfirm)
    }

}
