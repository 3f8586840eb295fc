/*
 * Stateless callable that calls appViewModel.contactServiceInOrder each time it is invoked.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.base.appViewModel

internal object ContactServiceInOrder : Function0<Unit> {
    override fun invoke() {
        appViewModel.contactServiceInOrder()
    }
}
