/*
 * Runs after a booking cancellation succeeds. The toast is shown first, and then the home
 * navigation state is sent.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.ext.xToast

import kotlin.Unit

/** 取消成功，返回首页 */
internal object CancelSuccessAction: () -> Unit {
    override fun invoke() {
        "取消成功".xToast()
        NaviState.home.send()
    }
}
