/*
 * Renders one pager page. It maps the tab at index to a CouponStatusEn by its title and shows
 * CouponHomeListView for that status at full height.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxHeight
import com.leaf.game.edh.base.UIChooseItem

private class CouponHomeScreenTabContent(
    private val refreshFun: MutableState<() -> Unit>,
    private val tabList: MutableState<List<UIChooseItem>>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // index must lie inside tabList.value, or the list access throws.
        val en = CouponStatusEn.fromTitle(tabList.value[index].title)
        val onRefresh = remember(en, refreshFun) {
            { it: () -> Unit ->
                if (en == CouponStatusEn.normal) {
                    // Only the normal tab's refresh is stored, so the shared refreshFun always
                    // refreshes that list.
                    refreshFun.value = it
                }
            }
        }
        CouponHomeListView(
            type = en,
            refreshFunInit = onRefresh,
            onModifier = { it.fillMaxHeight() },
        )
    }
}
