/*
 * Checks that the 首页 tab shows the backend's recommended articles and categories by scrolling the
 * lazy home list to one of each.
 */
package com.leaf.game.edh.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Tab 首页 shows the categories and recommended articles the backend holds. */
@RunWith(AndroidJUnit4::class)
class HomeFeedTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /** Scrolls whichever list holds this text until it shows (the home list composes lazily). */
    @Test
    fun homeShowsCategoriesAndArticlesFromBackend() {
        app.startAgreed()
        // The article is reached first and the category after, since each scroll composes only the
        // part of the list it brings into view.
        app.scrollTo("居家检测怎么做？三步完成采样")
        // 女性健康 is a category name from the backend.
        app.scrollTo("女性健康")
        // the mall tab lists the same categories; home adds its own grid
        app.waitFor { compose.onAllNodesWithText("女性健康").fetchSemanticsNodes().size >= 2 }
    }
}
