/*
 * Menu row for the refund way: the whole HStack opens the refund way alert on click without a
 * ripple, and RefundWayRowContent shows the current choice.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack

internal class RefundWayMenuItemContent(val context: Context, val orderVm: OrderVm, val refundWayState: MutableState<String>):@Composable (RowScope) -> Unit{
    @Composable
    override fun invoke(scope: RowScope) {
        // The row only reads refundWayState, while a pick writes orderVm.refundWay, so the row
        // updates only when both refer to the same state.
        HStack(mdf.xNoRippleClickable(onClick = ShowRefundReasonAlertClick(context, orderVm)), content = RefundWayRowContent(refundWayState))
    }
}
