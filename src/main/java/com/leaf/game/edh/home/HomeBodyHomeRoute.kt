/*
 * Pushes NaviState.home into the route event channel on appViewModel through a suspending send
 * call.
 */
package com.leaf.game.edh.home

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel

class HomeBodyHomeRoute {

    suspend fun send() {
        appViewModel.routeEventChannel.send(NaviState.home)
    }
}
