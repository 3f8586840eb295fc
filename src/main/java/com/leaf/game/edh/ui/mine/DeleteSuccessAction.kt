/*
 * Callback given to delete: it sets the app-wide randomNumber to the current time, so the value
 * changes, then shows a toast and navigates back.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.ext.xToast

object DeleteSuccessAction : () -> Unit {
    override fun invoke() {
        appViewModel.randomNumber.value = System.currentTimeMillis()
        xToast("删除成功")
        send(NaviState.back)
    }
}
