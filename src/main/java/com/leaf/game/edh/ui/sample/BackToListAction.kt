/*
 * Resets the shared detect page index to 1 before sending a back navigation event.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send

internal object BackToListAction : () -> Unit {
    override fun invoke() {
        appViewModel.myDetectPageIndex.value = 1
        send(NaviState.back)
    }
}
