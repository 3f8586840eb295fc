/*
 * A stateless action that, when invoked, sends NaviState.home through send.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

object BookSucceedGoHomeAction : () -> Unit {
    override fun invoke() {
        send(NaviState.home)
    }
}
