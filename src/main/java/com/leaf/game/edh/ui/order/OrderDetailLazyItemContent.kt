/*
 * Shows the order's shipping-progress card in a lazy list when express entries exist. It asks
 * OrderVm for express info whenever the order state value changes. Tapping the card opens a bottom
 * alert that pairs the order's goods with the same express data.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.other.trans.AlertOrderTransView
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.VisibleStack

internal class OrderDetailLazyItemContent(private val expressState: MutableState<OrderExpressBean>, private val context: Context, private val dataState: MutableState<OrderDetailBean>, private val orderVm: OrderVm) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        VisibleStack(visible = !expressState.value.list.isNullOrEmpty()) {
            OrderTransInfoView(data = expressState.value) {
                context.showBottomComposeAlert { dismiss ->
                    AlertOrderTransView(goodList = dataState.value.goods ?: emptyList(), express = expressState.value, dismissBloc = dismiss)
                }
            }
            // Keyed on the order bean, the fetch runs on first composition. It starts again only
            // when dataState receives a value that is not equal to the previous one.
            LaunchedEffect(key1 = dataState.value) {
                orderVm.getExpressInfo(orderId = dataState.value.orderId)
            }
        }
    }
}
