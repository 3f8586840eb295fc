/*
 * Walks from the 内分泌 health card to its indicator's result and on to a suggested good. A finished
 * KIT0003 report for 本人 is set up through Reports. The test scrolls between the suggested goods
 * and the indicator row before each tap.
 */
package com.leaf.game.edh.report

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A health card opens its indicators and suggested goods; an indicator's result suggests goods that open. */
@RunWith(AndroidJUnit4::class)
class IndicatorResultTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun cardToResultToGood() {
        app.startAgreed()
        val token = app.signIn()
        Reports.finished(app, token, "本人", "KIT0003")
        Reports.openTab(app, "本人")
        app.tapText("内分泌")
        // 内分泌 holds 空腹血糖 alone; the goods that test it are suggested.
        app.waitFor(8000) { app.texts().any { it.startsWith("空腹血糖") } && app.shows("相关检测产品") }
        // Brings the suggested good into view first, then scrolls back to the indicator row.
        app.scrollTo("血糖检测")
        app.scrollTo("空腹血糖:")
        app.tapText("空腹血糖:")
        app.waitText("以下是跟题目相关的推荐", 8000)
        app.scrollTo("血糖检测")
        // Of all 去检测 buttons, the last is taken, after 血糖检测 has been scrolled into view.
        app.tap(compose.onAllNodesWithText("去检测").let { it[it.fetchSemanticsNodes().size - 1] })
        app.waitText("立即购买", 8000)
    }
}
