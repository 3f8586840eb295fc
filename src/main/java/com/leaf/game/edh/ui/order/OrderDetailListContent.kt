/*
 * Fills a lazy list with the order detail screen: a 10.hsp spacer, then detail, address and
 * info-card entries, added and shown in that order. The class is itself a LazyListScope function,
 * so an instance can be passed where list content is expected. All entries read the shared
 * MutableState holders, and the card's callbacks hand each action to orderVm.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.other.trans.AlertOrderTransView
import com.leaf.game.edh.ui.mall.OrderVm

class OrderDetailListContent(
    private val express: MutableState<OrderExpressBean>,
    private val context: Context,
    private val data: MutableState<OrderDetailBean>,
    private val orderVm: OrderVm,
    private val currentOrderId: Long?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Spacer(modifier = Modifier.height(10.hsp))
        }
        scope.item {
            // The content object is created each time this entry composes and is invoked at once
            // with its LazyItemScope.
            OrderDetailLazyItemContent(express, context, data, orderVm)(this)
        }
        scope.item {
            OrderDetailAddressLazyItemContent(data)(this)
        }
        scope.item {
            // Snapshot for the card's display only; the callbacks below read data.value again when
            // run, so they act on the order held at tap time.
            val it = data.value
            OrderDetailInfoCardView(
                data = it,
                onDeleteOrder = {
                    //删除订单
                    orderVm.deleteOrder(data.value.orderId) { }
                },
                onViewTransInfo = {
                    // 查看物流
                    orderVm.getExpressInfo(orderId = data.value.orderId) {
                        // The sheet opens only after getExpressInfo calls back, and reads
                        // express.value at that moment.
                        context.showBottomComposeAlert {
                            AlertOrderTransView(
                                goodList = data.value.goods ?: emptyList(),
                                express = express.value,
                                dismissBloc = it
                            )
                        }
                    }
                },
                onConfirm = {
                    //确认收货
                    orderVm.confirmOrder(data.value.orderId) {
                        // Reloads by currentOrderId, not by the confirmed orderId; cancel below
                        // does the same.
                        orderVm.getOrderDetail(currentOrderId)
                    }
                },
                onCancel = {
                    // 取消订单
                    orderVm.cancelOrder(data.value.orderId) {
                        orderVm.getOrderDetail(currentOrderId)
                    }
                },
                onRefundApply = remember(data) {
                    {
                        // 申请售后
                        val orderId = data.value.orderId
                        // remember(data) keys on the state holder, which stays the same when its
                        // value changes, so the orderId is read here on each tap.
                        val invoke = OrderRefundInvoke(orderId = orderId)
                        xnRouteGo(xn_graph.dest.orderRefund, invoke)
                    }
                }
            )
        }
    }
}
