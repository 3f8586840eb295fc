/*
 * Builds the composable content for each order status tab, looking up its badge count and wiring
 * navigation.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.leaf.game.edh.base.UIChooseItem

/**
 * Every item's view receives the same badgeSize state as h, and each item gets its own
 * OpenOrderListForItem.
 */
internal fun orderTabItemContent(
    badgeNumFun: (UIChooseItem) -> Int,
    badgeSize: MutableIntState,
): @Composable (UIChooseItem, Int) -> Unit = { item, index ->
    val badgeNum = badgeNumFun(item)
    MineOrderTabItemView(
        data = item,
        badgeNum = badgeNum,
        h = badgeSize,
        onClick = OpenOrderListForItem(item)
    )
}
