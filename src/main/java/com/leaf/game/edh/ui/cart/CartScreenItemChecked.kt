/*
 * Stores the new checked state by writing a copy of data back into cartList at index.
 */
package com.leaf.game.edh.ui.cart

import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.ui.mall.CartVm

internal class CartScreenItemChecked(val vm: CartVm, val index: Int, val data: CartBean) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Every field other than uiChecked comes from the captured data rather than from cartList,
        // so data must be the entry currently at index.
        vm.cartList[index] = data.copy(uiChecked = p1)
    }
}
