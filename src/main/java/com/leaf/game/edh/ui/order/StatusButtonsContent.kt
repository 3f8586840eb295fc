/*
 * Shows the action buttons for an order's current status, right-aligned in a Box. The status and
 * the refund flag supply the buttons. Each click is routed to one of five callbacks by matching
 * the button title against fixed strings, and a title with no match does nothing.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.ui.OderStatusEn
import com.leaf.game.edh.view.HStack

internal class StatusButtonsContent(
    private val status: OderStatusEn,
    private val data: OrderDetailBean,
    private val onCancel: () -> Unit,
    private val onDeleteOrder: () -> Unit,
    private val onViewTransInfo: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onRefundApply: () -> Unit,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Refund stays allowed when the order does not say otherwise
        val canRefund = data.isAllowRefund ?: true
        // The button list depends on both the status and canRefund.
        val items = status.buttonList(canRefund)
        // with(boxScope) is needed to reach the align modifier that only BoxScope provides.
        HStack(with(boxScope) { mdf.align(Alignment.CenterEnd) }) {
            // The outline colour comes from the first entry of item.colors and the text colour
            // from the last.
            items.forEachIndexed { index, item ->
                btnMainOutline(
                    title = item.title,
                    w = 80,
                    h = 30,
                    fontSize = 12,
                    radius = 16f,
                    color = item.colors.first(),
                    textColor = item.colors.last(),
                    onClick = {
                        // The button title selects the order action
                        when (item.title) {
                            "取消订单" -> onCancel()
                            "删除订单" -> onDeleteOrder()
                            "查看派送" -> onViewTransInfo()
                            "确认收货" -> onConfirm()
                            "申请退款" -> onRefundApply()
                        }
                    },
                )
                // Spacers go only between buttons: with three items, they follow indices 0 and 1.
                if (index < items.lastIndex) {
                    8.hSpacer()
                }
            }
        }
    }
}
