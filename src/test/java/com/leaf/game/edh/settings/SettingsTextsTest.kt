/*
 * Opens 设置, then taps each legal title in turn and waits until a WebView has loaded that title's
 * text from the backend.
 */
package com.leaf.game.edh.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.content.webViews
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** 设置: 用户协议, 隐私政策 and 关于我们 each open a sheet with the backend's text. */
@RunWith(AndroidJUnit4::class)
class SettingsTextsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun agreementsAndAboutShowTheBackendsTexts() {
        app.startAgreed()
        app.openSettings()
        for (title in listOf("用户协议", "隐私政策", "关于我们")) {
            app.tapText(title)
            // Each poll advances Compose's clock by 400 ms so the sheet can open and load. It then
            // looks for 本页为{title}正文 in the data last passed to any WebView's loadDataWithBaseURL.
            app.waitFor { compose.mainClock.advanceTimeBy(400); app.webViews().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("本页为${title}正文") == true } }
        }
    }
}
