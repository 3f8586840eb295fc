/*
 * Scrolls a category's goods grid far enough that a second page loads. The wanted item exists only
 * on page 2, so finding it by scrolling proves the next page arrived.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A category with more goods than a page (15) loads the next page at the end of the grid. */
@RunWith(AndroidJUnit4::class)
class MallPagingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun gridEndLoadsNextPage() {
        app.startAgreed()
        app.tapText("商城")
        app.tapText("女性健康")
        app.waitText("HPV 宫颈健康检测")
        app.waitFor { // scrolls the goods grid: its last item asks for page 2, whose goods then show
            // The scroll throws while the item is not in the grid yet. runCatching turns that into
            // false, so waitFor retries until page 2 has loaded.
            runCatching { compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("居家自测套装", substring = true)))[0]
                .performScrollToNode(hasText("居家自测套装 22")) }.isSuccess
        }
    }
}
