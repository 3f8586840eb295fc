/*
 * Replaces the shared order count with a copy holding the new to-receive count.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.appViewModel

internal object SetToReceiveCount : (Int) -> Unit {
    override fun invoke(count: Int) {
        appViewModel.orderCount.value = appViewModel.orderCount.value.copy(
            toReceive = count
        )
    }
}
