/*
 * Wraps DetectBadgeBox in a VisibleStack so this lazy list item shows or hides as the shared days
 * state changes.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.view.VisibleStack

class DetectBadgeItem(
    val days: MutableState<Int>,
    val detailInvoke: DetectDetailInvoke?,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * For example, days 10949 shows the badge, while 10950 or -1 hides it.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {

        // Shown only for a known interval shorter than about 30 years
        VisibleStack(
            visible = days.value >= 0 && days.value < 30 * 365,
            content = DetectBadgeBox(detailInvoke, days)
        )

    }
}
