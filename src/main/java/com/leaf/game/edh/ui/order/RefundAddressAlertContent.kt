/*
 * Bottom-alert body that shows the refund return address held in OrderVm, passing the alert's
 * dismiss callback through so the address screen can close itself.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.order.AlertRefundAddressScreen
import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundAddressAlertContent(val orderVm: OrderVm): @Composable (BoxScope, () -> Unit) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, onDismiss: () -> Unit) {
        AlertRefundAddressScreen(orderVm.refundAddress.value, onDismiss)
    }
}
