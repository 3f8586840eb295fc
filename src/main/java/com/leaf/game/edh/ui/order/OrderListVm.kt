/*
 * Loads orders page by page for a status filter and exposes them as Compose state. getOrderList
 * reads type and orderPage, sends one request, and on success replaces or extends orderList, then
 * recomputes orderHasMore from the server total. orderPage is only read here, so callers advance
 * or reset it before calling.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.api.orderService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.data.order.OrderQueryStatusEn
import com.leaf.game.edh.data.req.ReqOrderPage

import kotlinx.coroutines.flow.MutableStateFlow

class OrderListVm : BaseVm() {
    var type: OrderQueryStatusEn = OrderQueryStatusEn.all
    val orderList = mutableStateOf<MutableList<OrderListBean>>(arrayListOf())
    val orderPage = MutableStateFlow(1)
    val orderHasMore = mutableStateOf(true)
    fun getOrderList(typeInput: OrderQueryStatusEn? = null, onTotal: (total: Int) -> Unit = {}) {
        // A null argument keeps the last filter, so paging calls can omit it.
        typeInput?.let { type = it }
        val page = ReqOrderPage(type.name).apply {
            page = orderPage.value
        }
        request({ orderService.orderList(page) }, success = {
            // The first page replaces the list, later pages are appended to it.
            it?.data?.also {
                if (page.page == 1) {
                    orderList.value = it.toMutableList()
                } else {
                    orderList.value = (orderList.value + it).toMutableList()
                }
            }
            it?.let {
                // Example: with total 25 and 20 loaded, the flag stays true; once the next page
                // brings the list to 25, it turns false.
                orderHasMore.value = if (it.total <= orderList.value.size) {
                    false
                } else true
                onTotal(it.total)
            }
        })
    }
}
