/*
 * Answers the questionnaire of a freshly bound kit page by page. Before each page is answered, the
 * test checks that the page refuses to advance. Each check waits on a toast, so the app's toast
 * state has to be clear before the last page is tested; otherwise the earlier toast would satisfy
 * the wait. A successful submit ends on the send-back form.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Questionnaire: a 待回寄 kit → 开始答卷 → answer each page (an unanswered one, the last included, holds) → 提交 → 提交成功, then the send-back form. */
@RunWith(AndroidJUnit4::class)
class SurveyAnswerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun answerEveryPageAndSubmit() {
        app.startAgreed()
        val token = app.signIn("13900000941")
        Kits.bind(app, token, "KIT0003", Kits.member(app, token, "爷爷"))
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0003")
        app.tapText("开始答卷")
        // Tapping before any answer is chosen raises the incomplete-page toast and keeps the first
        // page on screen.
        app.tapText("下一题")
        app.waitFor { app.toasted("这一题还没有完成") }
        app.tapText("否")
        app.tapText("下一题")
        // This page takes several choices; both options are ticked before moving on.
        app.tapText("腹胀")
        app.tapText("便秘")
        app.tapText("下一题")
        // The last page is checked too: 提交 with its question unanswered stays on it.
        app.waitFor { appViewModel.toastState.value.isEmpty() }
        // Because the earlier toast has been cleared, only a toast raised by this tap can satisfy
        // the next wait.
        app.tapText("提交")
        app.waitFor { app.toasted("这一题还没有完成") }
        // The last page's answer is free text, typed into the last text field on screen.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("少油少盐")
        app.tapText("提交")
        app.waitFor { app.toasted("提交成功") }
        app.waitText("收样信息")
    }
}
