/*
 * Raises the quantity of one cart entry by writing an updated copy of data back into cartList at
 * index.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.ui.mall.CartVm

internal class CartScreenItemIncrement(val vm: CartVm, val index: Int, val data: CartBean) : Function0<Unit> {
    override fun invoke() {
        // The new count is computed from the captured data, not read from cartList; for example, a
        // totalNum of 3 is stored as 4.
        vm.cartList[index] = data.copy(totalNum = data.totalNum + 1)
    }

}
