/*
 * Click handler that forwards to appViewModel.contactServiceInOrder.
 */
package com.leaf.game.edh.ui.mall

import com.leaf.game.edh.base.appViewModel

internal object ContactServiceAction : () -> Unit {
    override fun invoke() {
        appViewModel.contactServiceInOrder()
    }
}
