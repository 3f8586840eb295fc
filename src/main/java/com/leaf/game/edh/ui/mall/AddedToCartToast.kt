/*
 * Shared callback that shows the added-to-cart toast through xToast.
 */
package com.leaf.game.edh.ui.mall

import com.leaf.composelib.ext.xToast

internal object AddedToCartToast : () -> Unit {
    override fun invoke() {
        xToast("已添加到购物车")
    }
}
