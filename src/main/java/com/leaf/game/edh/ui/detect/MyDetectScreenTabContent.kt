/*
 * Shows the detect list for tab i, picking its type from that tab's title.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

internal class MyDetectScreenTabContent(
    private val tabList: MutableState<List<UIChooseItem>>
) {
    @Composable
    operator fun invoke(i: Int) {
        // Throws if i is outside tabList. Reading tabList.value here recomposes the content when
        // the list is replaced.
        MyDetectListView(
            type = MyDetectTypeEn.fromTitle(tabList.value[i].title),
            onModifier = MyDetectScreenListModifier
        )
    }
}
