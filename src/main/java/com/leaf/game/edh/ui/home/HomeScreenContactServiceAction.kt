/*
 * Opens customer-service contact through the app view model; the same as
 * HomeCardTopViewContactAction.
 */
package com.leaf.game.edh.ui.home

import com.leaf.game.edh.base.appViewModel

internal object HomeScreenContactServiceAction : () -> Unit {
    override fun invoke() {
        appViewModel.contactServiceCommon()
    }
}
