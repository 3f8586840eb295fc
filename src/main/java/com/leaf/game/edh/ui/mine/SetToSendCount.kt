/*
 * Replaces the shared order count with a copy holding the new to-send count.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.appViewModel

internal object SetToSendCount : (Int) -> Unit {
    override fun invoke(count: Int) {
        appViewModel.orderCount.value = appViewModel.orderCount.value.copy(
            toSend = count
        )
    }
}
