/*
 * Fixed toast, used as the success callback after adding to cart.
 */
package com.leaf.game.edh.ui.mall

import com.leaf.composelib.ext.xToast

internal val MallAddedToCartToast: () -> Unit = { xToast("已添加到购物车") }
