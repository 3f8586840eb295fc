/*
 * Singleton no-argument callback that sends NaviState.home through send each time it is invoked.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

object GoHomeClick:()->Unit {
    override fun invoke() {
        send(NaviState.home)
    }
}
