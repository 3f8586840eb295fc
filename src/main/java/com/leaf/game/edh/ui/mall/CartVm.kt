/*
 * Keeps the shopping cart in a Compose-observable list and wraps the cart service calls.
 * getCartList replaces the whole list with the server's goods. Selection lives in each item's
 * uiChecked flag, which checkOut and cartDelete read to choose their items. Add and update only
 * report success through a callback and leave refreshing the list to the caller.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.mutableStateListOf
import com.leaf.game.edh.api.orderService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.req.ReqCartOp
import okhttp3.internal.toImmutableList

class CartVm : BaseVm() {
    val cartList = mutableStateListOf<CartBean>()

    fun getCartList() {
        request(action = {
            orderService.getCartList()
        }, onSuccess = {
            it?.goodsList?.run {
                cartList.clear()
                cartList.addAll(this)
            }
        })
    }

    fun updateCartItem(goodsId: Long?, count: Int? = 1, onSucceed: () -> Unit) {
        // The count is clamped to at least 1, so null, 0 or -2 all send 1; a null id sends 0.
        request(action = {
            orderService.cartUpCount(ReqCartOp(goodsId ?: 0, maxOf(count ?: 1, 1)))
        }, onSuccess = {
            onSucceed()
        })
    }

    fun addToCart(goodsId: Long?, count: Int? = 1, onSucceed: () -> Unit) {
        request(action = {
            orderService.cartAdd(ReqCartOp(goodsId ?: 0, count ?: 1))
        }, onSuccess = {
            onSucceed()
        })
    }

    fun onFullCheck(b: Boolean) {
        cartList.run {
            // Items are replaced with copies rather than changed in place, so the state list
            // registers the change.
            val newList = cartList.toImmutableList().map {
                it.copy(uiChecked = b)
            }
            clear()
            addAll(newList)
        }
    }

    fun checkOut(onSucceed: (items: List<CartBean>) -> Unit) {
        val checkedList = cartList.filter { it.uiChecked }
        if (checkedList.isEmpty()) return
        onSucceed(checkedList)
    }

    fun cartDelete() {
        val checkedList = cartList.filter { it.uiChecked }
        if (checkedList.isEmpty()) return
        // Each checked item gets its own delete request and is removed locally only when that
        // request succeeds.
        checkedList.forEach { cart ->
            request(action = {
                orderService.cartDelete(ReqCartOp(cart.goodsId ?: 0))
            }, onSuccess = {
                cartList.remove(cart)
            })
        }
    }
}
