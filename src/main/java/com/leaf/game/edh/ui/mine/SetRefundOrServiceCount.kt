/*
 * Replaces the shared order count with a copy holding the new refund/after-sales count; other
 * fields stay unchanged.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.appViewModel

internal object SetRefundOrServiceCount : (Int) -> Unit {
    override fun invoke(count: Int) {
        appViewModel.orderCount.value = appViewModel.orderCount.value.copy(
            refundOrService = count
        )
    }
}
