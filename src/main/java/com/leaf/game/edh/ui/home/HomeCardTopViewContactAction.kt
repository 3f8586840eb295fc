/*
 * Opens the customer-service contact flow through the shared app view model.
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.base.appViewModel

internal object HomeCardTopViewContactAction : () -> Unit {
    override fun invoke() {
        appViewModel.contactServiceCommon()
    }
}
