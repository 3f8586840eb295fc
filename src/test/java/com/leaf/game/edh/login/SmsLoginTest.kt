/*
 * Signs in with an SMS code. A phone number one digit short is tried first; the privacy confirm
 * appears before that check, which then refuses the number with a toast. With a valid number, the
 * code screen shows a resend countdown. Each digit of the code from TestBackend goes into its own
 * box, and pressing the enter button signs the app in and returns to the home screen.
 */
package com.leaf.game.edh.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → login hub → 验证码登录 → phone → 获取验证码 → the 4 digits → home, signed in. */
@RunWith(AndroidJUnit4::class)
class SmsLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun codeFromInboxSignsIn() {
        val phone = "13900000501"
        app.startAgreed()
        app.tapText("我的")
        app.tapText("用户名") // the profile asks the backend, which answers "log in first"
        app.tapText("验证码登录")
        app.waitText("获取验证码")
        // Ten digits, one short, trips the phone check.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1390000050")
        app.tapText("获取验证码")
        agreeLoginPrivacy()
        app.waitFor { app.toasted("请输入正确的手机号") }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(phone)
        app.tapText("获取验证码")
        app.waitText("输入验证码")
        // The resend label counts down. On failure, the current texts are printed as the message.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("重新获取 (") })
        val code = TestBackend.server.lastSmsCode(phone)
        val boxes = compose.onAllNodes(hasSetTextAction())
        // Each character goes into box i, so a code of 1234 fills boxes 0 to 3.
        code.forEachIndexed { i, c -> boxes[i].performTextReplacement(c.toString()) }
        app.tapStartingWith("进入")
        app.waitFor { appViewModel.isLoggedIn() }
        app.waitText("首页")
    }

    /** The login privacy confirm, shown over the other windows: its 同意 is the last one. */
    private fun agreeLoginPrivacy() {
        // Waiting first ensures the query is not empty; otherwise size − 1 would be −1.
        app.waitText("同意")
        val agree = compose.onAllNodesWithText("同意")
        app.tap(agree[agree.fetchSemanticsNodes().size - 1])
    }
}
