/*
 * Draws one pager page: the tab at the page index decides the check status, which picks the good,
 * bad or not-checked list and is passed to every card on that page.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

internal class ListItemsRenderer(
    private val tabList: MutableState<List<UIChooseItem>>,
    private val goodList: MutableState<List<ReportContentItem>>,
    private val badList: MutableState<List<ReportContentItem>>,
    private val notCheckList: MutableState<List<ReportContentItem>>
) {
    @Composable
    operator fun invoke(index: Int) {
        // index must be a valid position in tabList, or this lookup throws.
        val status = OrgCheckStatusEn.fromTabTitle(tabList.value[index].title)
        MyStillList(
            list = when (status) {
                OrgCheckStatusEn.Normal -> goodList.value
                OrgCheckStatusEn.Abnormal -> badList.value
                OrgCheckStatusEn.NotCheck -> notCheckList.value
            },
            itemPadding = 10.0,
            itemContent = { data, itemIndex -> CardContentRenderer(status)(data, itemIndex) }
        )
    }
}
