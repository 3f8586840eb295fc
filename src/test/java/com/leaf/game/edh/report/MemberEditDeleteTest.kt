/*
 * Edits and deletes a member through the form behind the 我的生命之书 card. Then it checks that a member
 * saved without a gender can still be submitted. Members are added through the API, and each step
 * is checked through the collected toasts and the backend list. The looper is idled during waits
 * so that delayed reloads of the tab land.
 */
package com.leaf.game.edh.report

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** 我的生命之书 opens the chosen member's form: 提交 saves an edit (one with no gender too), 删除 removes the member. */
@RunWith(AndroidJUnit4::class)
class MemberEditDeleteTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Opens the chosen member's form and waits for either name to show, before or after the edit.
     */
    private fun openForm() {
        app.tap(compose.onNode(hasText("我的生命之书", substring = true)))
        app.waitFor(8000) { app.shows("张三") || app.shows("李四") }
    }

    @Test
    fun editThenDelete() {
        app.startAgreed()
        val token = app.signIn()
        // Starts with one member with a gender, so the first form opens filled in.
        app.post("api/user.member/add", mapOf("name" to "张三", "relation" to "父亲", "gender" to 1, "age" to 60), token)
        Reports.openTab(app, "父亲")
        val toasts = Reports.toasts()
        openForm()
        // Targets the field whose text is 张三.
        compose.onNode(hasSetTextAction() and hasText("张三")).performTextReplacement("李四")
        app.tapText("提交")
        app.waitFor(8000) { "保存成功" in toasts }
        // Calls the backend again on each use.
        fun names() = (app.post("api/user.member/lists", emptyMap(), token)["data"] as List<*>).map { (it as Map<*, *>)["name"] }
        assertEquals(listOf("李四"), names())
        // Waits for the chip again before the form is reopened.
        Reports.waitShown(app, "父亲")
        openForm()
        app.tapText("删除")
        app.waitFor(8000) { "删除成功" in toasts }
        assertEquals(emptyList<Any>(), names())
        // Back on the tab, which reloads its members when shown again: the chip is gone.
        app.tapText("首页")
        app.tapText("报告")
        Reports.waitShown(app, "添加")
        // The members reload after the tab shows (the request may land later under load).
        app.waitFor(8000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); !app.shows("父亲") }

        // A member saved without a gender opens with none chosen; 提交 keeps it and saves.
        app.post("api/user.member/add", mapOf("name" to "王五", "relation" to "母亲", "age" to 50), token)
        app.tapText("首页")
        app.tapText("报告")
        Reports.waitShown(app, "母亲")
        app.tap(compose.onNode(hasText("我的生命之书", substring = true)))
        app.waitFor(8000) { app.shows("王五") }
        // Counts the earlier saves so the wait needs a new one.
        val saves = toasts.count { it == "保存成功" }
        app.tapText("提交")
        app.waitFor(8000) { toasts.count { it == "保存成功" } > saves }
    }
}
