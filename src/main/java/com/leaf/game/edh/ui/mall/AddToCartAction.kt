/*
 * Click handler that adds the current good to the cart through CartVm.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.good.GoodDetailBean

internal class AddToCartAction(
    private val cartVm: CartVm,
    private val good: MutableState<GoodDetailBean>
) : () -> Unit {
    override fun invoke() {
        // good.value is read when the click fires, so the latest good is the one added.
        cartVm.addToCart(good.value.goodsId) { AddedToCartToast() }
    }
}
