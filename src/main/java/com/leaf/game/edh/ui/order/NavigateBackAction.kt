/*
 * Stateless callable that sends NaviState.back through send on every invocation.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

internal object NavigateBackAction : Function0<Unit> {
    override fun invoke() {
        send(NaviState.back)
    }
}
