/*
 * Composes a row that opens the refund-reason bottom sheet when tapped, with no ripple, and whose
 * content shows the current value of reasonState.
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

internal class ReasonMenuItem(
    private val context: Context,
    private val orderVm: OrderVm,
    private val reasonState: MutableState<String>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // A new opener and new row content are made on each composition; the sheet writes its
        // choice to orderVm.refundReason, so the row shows it only if reasonState is that same
        // state.
        HStack(
            modifier = mdf.xNoRippleClickable(
                onClick = RefundReasonSheetOpener(context, orderVm)
            ),
            content = ReasonRowContent(reasonState)
        )
    }
}
