/*
 * Checks that tapping a home article opens its detail page with the backend's title, tag and body.
 * The body is html in a WebView rather than compose text, so webTexts finds the web views under
 * the decor view and reads what the Robolectric shadow last loaded. The test polls that until the
 * text shows.
 */
package com.leaf.game.edh.content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A home article opens its detail page with the backend's title, body and tags. */
@RunWith(AndroidJUnit4::class)
class ArticleDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /** Scrolls whichever list holds this text until it shows (the home list composes lazily). */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The html loaded into the web views of the activity. */
    private fun webTexts(): List<String> {
        compose.mainClock.advanceTimeBy(400) // MyWebView loads after a 300 ms delay on the compose clock
        var root: View? = null
        // The decor view leaves the onActivity callback through root; the root!! below relies on
        // the callback having run.
        app.main.onActivity { root = it.window.decorView }
        // Only web views given content through loadDataWithBaseURL yield text; the others are
        // dropped.
        return webViews(root!!).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
    }

    @Test
    fun homeArticleOpensDetail() {
        app.startAgreed()
        // The article can sit below the fold of a lazy list, so it is scrolled into view before
        // tapText looks for it.
        app.scrollTo("读懂血脂报告")
        app.tapText("读懂血脂报告")
        app.waitText("详情")
        app.waitText("读懂血脂报告")
        app.waitText("报告解读")
        // Polled, because the html is loaded only after the compose clock passes the web view's
        // delay.
        app.waitFor { webTexts().any { it.contains("总胆固醇与甘油三酯是评估心脑血管风险的基础指标") } }
    }
}
