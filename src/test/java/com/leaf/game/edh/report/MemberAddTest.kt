/*
 * Adds a member through the 报告 tab's form and checks both the backend's member list and the chip
 * on the tab. Toast collection starts before 提交 so the success toast is not missed.
 */
package com.leaf.game.edh.report

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 报告 → 添加 → fill the member form → 提交 adds the member, whose chip appears. */
@RunWith(AndroidJUnit4::class)
class MemberAddTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun addMemberShowsChip() {
        app.startAgreed()
        val token = app.signIn()
        app.tapText("报告")
        app.tapText("添加")
        app.waitText("用户名")
        // In the unmerged tree each field is its own node: index 0 is the name, index 1 the age.
        val inputs = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true)
        inputs[0].performTextReplacement("小明")
        inputs[1].performTextReplacement("30")
        // Collection starts before 提交, so the 添加成功 toast is caught.
        val toasts = Reports.toasts()
        app.tapText("提交")
        app.waitFor(8000) { "添加成功" in toasts }
        val list = app.post("api/user.member/lists", emptyMap(), token)["data"] as List<*>
        // The form sets no relation; the backend must list the member as 本人.
        assertEquals(listOf("小明" to "本人"), list.map { (it as Map<*, *>).let { m -> m["name"] to m["relation"] } })
        // Back on the reports tab, the new member's chip is titled by its relation.
        app.waitFor { app.shows("最新检测") && app.shows("本人") }
    }
}
