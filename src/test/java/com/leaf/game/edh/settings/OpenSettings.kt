/*
 * Opens 设置 from 我的 and returns once 检查更新 shows.
 */
package com.leaf.game.edh.settings

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import com.leaf.game.edh.AppDriver

/** 我的 → 设置: the menu list (购物车, 收货地址, …) scrolls to 设置, its 9th item with the dividers (below the fold). */
fun AppDriver.openSettings() {
    tapText("我的")
    waitText("购物车")
    waitFor {
        // The menu node may not exist yet, so runCatching lets waitFor poll again. Index 8 scrolls
        // 设置 into the composition.
        runCatching { compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("购物车"))).performScrollToIndex(8) }
        shows("设置")
    }
    tapText("设置")
    waitText("检查更新")
}
