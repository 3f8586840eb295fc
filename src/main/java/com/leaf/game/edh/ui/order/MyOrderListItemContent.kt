/*
 * Builds the content lambda drawn for each order row, wiring OrderItemView callbacks to navigation
 * and to OrderVm actions. Clicking a row routes by order status, refund opens the refund page, and
 * viewing shipping fetches express data and shows it in a bottom alert. Delete, confirm and cancel
 * each pass OrderVm a callback that resets OrderListVm to page 1 and reloads the list.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.data.order.xStatus
import com.leaf.game.edh.data.ui.OderStatusEn
import com.leaf.game.edh.other.trans.AlertOrderTransView
import com.leaf.game.edh.ui.mall.OrderVm

/**
 * The row index is ignored, and every callback keys on the order's orderId.
 */
fun MyOrderListItemContent(
    orderVm: OrderVm,
    orderListVm: OrderListVm,
    mContext: Context,
): @Composable BoxScope.(OrderListBean, Int) -> Unit = { it, _ ->
    OrderItemView(
        it,
        onModifier = {
            xNoRippleClickable {
                // Unpaid orders open the payment page when payment is enabled, otherwise the detail page
                if (it.xStatus() == OderStatusEn.toPay && appViewModel.isShowPay) {
                    xnRouteGo(xn_graph.dest.orderPay, OrderPayInvoke(it.orderId))
                } else {
                    xnRouteGo(xn_graph.dest.orderDetail, OrderDetailInvoke(it.orderId))
                }
            }
        },
        onDeleteOrder = {
            orderVm.deleteOrder(it.orderId) {
                // Resetting to page 1 before reloading makes the list restart from the first page
                // rather than fetch a later one.
                orderListVm.orderPage.value = 1
                orderListVm.getOrderList()
            }
        },
        onRefundApply = {
            xnRouteGo(xn_graph.dest.orderRefund, OrderRefundInvoke(it.orderId))
        },
        onViewTransInfo = {
            orderVm.getExpressInfo(it.orderId) { express: OrderExpressBean ->
                mContext.showBottomComposeAlert { dismiss ->
                    AlertOrderTransView(it.goods ?: emptyList(), express, dismiss)
                }
            }
        },
        onConfirm = {
            orderVm.confirmOrder(it.orderId) {
                // Same page reset and reload as after deleting.
                orderListVm.orderPage.value = 1
                orderListVm.getOrderList()
            }
        },
        onCancel = {
            orderVm.cancelOrder(it.orderId) {
                // Same reset as for delete and confirm.
                orderListVm.orderPage.value = 1
                orderListVm.getOrderList()
            }
        },
    )
}
