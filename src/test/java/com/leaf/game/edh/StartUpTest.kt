/*
 * Starts the app and agrees to privacy. It waits until the 激活套件 label is laid out with a width,
 * then taps each tab and checks that the view model's tabIndex follows.
 */
package com.leaf.game.edh

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Start-up from the launcher: splash, then home with its four tabs and the 激活套件 button's label. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w375dp-h812dp-xxhdpi") // drawn as on the phone the layouts are made for, as RunApp
class StartUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun splashLeadsToHomeWithFourTabs() {
        app.startFromLauncher()
        app.agreeToPrivacy()
        // The scan icon beside it keeps its own size: the label is laid out with a width.
        app.waitFor { compose.onAllNodesWithText("激活套件", useUnmergedTree = true).fetchSemanticsNodes().any { it.boundsInRoot.width > 0f } }
        val tabs = listOf("首页", "报告", "商城", "我的")
        // Starting from 报告 makes every tap a move away from the current tab, and ending on 首页
        // checks the way back.
        for (tab in listOf("报告", "商城", "我的", "首页")) {
            app.tapText(tab)
            // Each expected index is the tab's place in tabs, so 商城 must give 2. The wait covers
            // the debounced click and the recomposition.
            app.waitFor { appViewModel.tabIndex.value == tabs.indexOf(tab) }
        }
    }
}
