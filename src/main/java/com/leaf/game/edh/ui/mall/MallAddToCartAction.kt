/*
 * Returns a callback that adds a good to the cart by its id and shows a toast on success.
 */
package com.leaf.game.edh.ui.mall

import com.leaf.game.edh.data.good.GoodListBean

internal fun MallAddToCartAction(
    mViewModel: CartVm
): (GoodListBean) -> Unit = { it: GoodListBean ->
    mViewModel.addToCart(it.goodsId, onSucceed = MallAddedToCartToast)
}
