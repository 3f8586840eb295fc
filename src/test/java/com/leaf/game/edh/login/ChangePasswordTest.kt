/*
 * Changes the password through the profile. The SMS code is read from TestBackend's record of the
 * last message sent to the phone. The result is proved by signing in through the login route, not
 * through the UI. Each step's screen has a single text field, so index 0 always addresses the
 * field currently shown.
 */
package com.leaf.game.edh.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → profile → 修改密码 → code to the bound phone → new password (6+ characters) → back on the profile; it signs in. */
@RunWith(AndroidJUnit4::class)
class ChangePasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun codeThenNewPasswordChangesIt() {
        val phone = "13900000506"
        app.startAgreed()
        app.signIn(phone)
        app.tapText("我的")
        // The profile entry is labelled with 用户 and the phone's last four digits, as signIn left
        // the account.
        app.tapText("用户0506")
        app.tapText("修改密码")
        app.tapText("获取验证码")
        app.waitFor { !app.shows("获取验证码") } // the 60 s countdown replaced it
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(TestBackend.server.lastSmsCode(phone))
        app.tapText("完成")
        app.waitText("新密码")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("12345")
        app.tapText("完成") // under 6 characters the button stays inert
        // Checked right after the tap without waiting, since a rejected tap leaves the screen
        // unchanged.
        assertTrue(app.shows("新密码"))
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("changed1")
        app.tapText("完成")
        app.waitText("退出登录")
        val res = app.post("api/passport/login", mapOf("phone" to phone, "password" to "changed1"))
        // The JSON number is parsed as a Double, so success is 1.0. The whole response is the
        // failure message.
        assertEquals(res.toString(), 1.0, res["code"])
    }
}
