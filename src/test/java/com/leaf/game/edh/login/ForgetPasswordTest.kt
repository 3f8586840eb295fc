/*
 * Resets a forgotten password. The account is created through the API while the app stays signed
 * out, so tapping the profile opens login. The reset flow then moves from phone, to code, to two
 * password fields. A mismatch must be refused with a toast before the matching pair is saved, and
 * the new password is finally proved through the login route.
 */
package com.leaf.game.edh.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 密码登录 → 忘记密码 → phone → code → two passwords (a mismatch refused) → back on login; the new one signs in. */
@RunWith(AndroidJUnit4::class)
class ForgetPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun codeAndTwoMatchingPasswordsReset() {
        val phone = "13900000505"
        app.startAgreed()
        // Type 1 sends a login code. The SMS login creates the account on the server only, without
        // touching the app's signed-in state.
        app.post("api/sms/send", mapOf("phone" to phone, "type" to 1))
        app.post("api/passport/smsLogin", mapOf("phone" to phone, "code" to TestBackend.server.lastSmsCode(phone)))
        app.tapText("我的")
        app.tapText("用户名") // the profile asks the backend, which answers "log in first"
        app.tapText("密码登录")
        app.tapText("忘记密码")
        val fields = { compose.onAllNodes(hasSetTextAction()) }
        fields()[0].performTextReplacement(phone)
        app.tapText("获取验证码")
        app.waitText("找回密码")
        // After the code step, the code box is the only field, at index 0.
        fields()[0].performTextReplacement(TestBackend.server.lastSmsCode(phone))
        app.tapText("完成")
        app.waitText("重置密码")
        fields()[0].performTextReplacement("newpass1")
        fields()[1].performTextReplacement("newpass2")
        app.tapText("保存")
        // A mismatched pair is refused with a toast, and the screen stays on the reset form.
        app.waitFor { app.toasted("两次输入密码不一致") }
        fields()[1].performTextReplacement("newpass1")
        app.tapText("保存")
        // A successful save returns to the login screen, recognised by its 验证码登录 entry.
        app.waitText("验证码登录")
        val res = app.post("api/passport/login", mapOf("phone" to phone, "password" to "newpass1"))
        // A code of 1.0 means the server accepted the new password.
        assertEquals(res.toString(), 1.0, res["code"])
    }
}
