/*
 * Function object that, when called, sends NaviState.back to request backward navigation.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

object NavigateBack : () -> Unit {
    override fun invoke() {
        //Navigate Back。
        send(NaviState.back)
    }
}
