/*
 * Copies the order's orderNo to the clipboard under a fixed label, then shows a short confirmation
 * toast.
 */
package com.leaf.game.edh.ui.order

import com.leaf.composelib.ext.xCopyToClipboard
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.xToast

internal class CopyOrderNoAction(
    private val data: OrderDetailBean,
) : () -> Unit {

    override fun invoke() {
        data.orderNo.xCopyToClipboard(label = "订单号")
        xToast("已复制")
    }
}
