/*
 * Clears the shared app view model's isLoginHome flag when invoked.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.appViewModel

internal object HideLoginHome : () -> Unit {
    override fun invoke() {
        appViewModel.isLoginHome.value = false
    }
}
