/*
 * Navigates to the home screen by sending the home navigation state.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

fun GoHome() {
    NaviState.home.send()
}
