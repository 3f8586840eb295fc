/*
 * Sets the app-wide view model's login-home flag to true.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.appViewModel

fun ShowLoginHome() {
    appViewModel.isLoginHome.value = true
}
