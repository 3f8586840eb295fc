/*
 * Address steps added to AppDriver for the address tests: opening the list from 我的, reading and
 * adding addresses through the API, and tapping a card's icons. cardIcon looks in the unmerged
 * tree for clickable nodes beside the card's name that hold no text. That leaves the icons, in
 * their order.
 */
package com.leaf.game.edh.address

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.leaf.game.edh.AppDriver

/** 我的 → 收货地址 (scrolling only 我的's menu list, which holds 购物车). */
fun AppDriver.openAddresses() {
    tapText("我的")
    waitText("购物车")
    waitFor { // the list may recompose under the scroll; it has scrolled once the row shows
        // Only the list that holds 购物车 is scrolled. runCatching lets a scroll that fails during
        // recomposition be retried.
        runCatching { compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("购物车")))[0]
            .performScrollToNode(hasText("收货地址")) }
        shows("收货地址")
    }
    tapText("收货地址")
    waitText("地址管理")
}

/** The backend's addresses of this user as name to is_default, in its own order. */
fun AppDriver.addresses(token: String) = (post("api/address/lists", emptyMap(), token)["data"] as List<*>)
    .map { (it as Map<*, *>)["name"] to (it["is_default"] as Number).toInt() }

/**
 * Every address gets the same phone and region. The whole response is returned so callers can read
 * data.address_id.
 */
fun AppDriver.addAddress(token: String, name: String, detail: String) = post("api/address/add", mapOf("name" to name,
    "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to detail), token)

/** The icons of the card that shows this name: [0] edit, [1] the default check box. */
fun AppDriver.cardIcon(name: String, i: Int) = tap(compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(name))
        and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)[i])
