package com.leaf.game.edh

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Start-up from the launcher: splash, then home with its four tabs. */
@RunWith(AndroidJUnit4::class)
class StartUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun splashLeadsToHomeWithFourTabs() {
        app.startFromLauncher()
        app.agreeToPrivacy()
        val tabs = listOf("首页", "报告", "商城", "我的")
        for (tab in listOf("报告", "商城", "我的", "首页")) {
            app.tapText(tab)
            app.waitFor { appViewModel.tabIndex.value == tabs.indexOf(tab) }
        }
    }
}
