/*
 * Sends home navigation, then sets the shared app tab index to 2.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send

val MyOrderEmptyViewGoHome: () -> Unit = {
    send(NaviState.home)
    appViewModel.tabIndex.value = 2
}
