/*
 * Shows the status string through MyBlackText at size 13, level 4 and half opacity inside a
 * BoxScope.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyBlackText

class GoodCartItemStatusText(
    private val statusText: String,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        MyBlackText(
            content = statusText,
            textSize = 13,
            level = 4,
            alpha = 0.5f
        )
    }
}
