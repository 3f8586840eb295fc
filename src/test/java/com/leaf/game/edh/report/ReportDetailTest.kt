/*
 * Opens the latest report's detail and checks the tab counts against the backend's report detail.
 * Its items map holds a num for each of good, bad and nocheck. The unchecked tab must list
 * 维生素D(加测).
 */
package com.leaf.game.edh.report

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The latest report opens its detail: tabs with the backend's counts, each listing its items; 历史报告. */
@RunWith(AndroidJUnit4::class)
class ReportDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun detailTabsCountItems() {
        app.startAgreed()
        val token = app.signIn()
        val (_, report) = Reports.finished(app, token, "本人", "KIT0001")
        val items = (app.post("api/user.report/detail", mapOf("report_id" to report), token)["data"] as Map<*, *>)["items"] as Map<*, *>
        // The count comes as a Number, so 3.0 becomes "3" to match the text on screen.
        fun num(group: String) = ((items[group] as Map<*, *>)["num"] as Number).toInt().toString()
        Reports.openTab(app, "本人")
        Reports.openLatest(app)
        // Each tab shows its count above its title; 肠道菌群多样性 is a free-text item, 维生素D is not checked.
        app.waitFor { app.texts().containsAll(listOf(num("good"), "正常项", num("bad"), "异常项", num("nocheck"), "未检测")) }
        assertEquals("1", num("nocheck"))
        app.tapText("未检测")
        app.waitFor { app.texts().any { it.startsWith("维生素D(加测)") } }
        // Lets the click debounce settle before the next tap.
        Reports.settle()
        app.tapText("历史报告")
        app.waitText("样本编码：KIT0001")
    }
}
