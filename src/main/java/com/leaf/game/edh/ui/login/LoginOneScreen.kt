/*
 * Shows the no-password or the password login screen inside HomeLayout according to the shared
 * isLoginHome flag, sets that flag to true on launch, and sends NaviState.home on back.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.other.BackHandler
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit

@Composable
fun LoginOneScreen() {
    val isHome = remember { appViewModel.isLoginHome }

    // isHome is the same object, since remember cached this reference.
    XLaunchInit(false) { appViewModel.isLoginHome.value = true }

    BackHandler {
        send(NaviState.home)
    }

    HomeLayout {
        if (isHome.value) {
            LoginNoPasswordScreen()
        } else {
            LoginScreen()
        }
    }
}
