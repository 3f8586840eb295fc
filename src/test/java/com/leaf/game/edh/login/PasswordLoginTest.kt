/*
 * Signs in with a password after three refusals. The account is created and its password set
 * through the backend routes. In the UI, the phone alone is entered first, which triggers the
 * privacy confirm and then the empty-password toast. A wrong password is refused and leaves the
 * app signed out, and the right one signs in. The password is field 1 and the phone field 0.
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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → 密码登录; privacy confirm when unticked, 请输入密码, wrong password refused, then signed in. */
@RunWith(AndroidJUnit4::class)
class PasswordLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun passwordSignsInAfterPrivacyConfirm() {
        val phone = "13900000502"
        app.startAgreed()
        // The account and its password, made through the backend's own routes.
        app.post("api/sms/send", mapOf("phone" to phone, "type" to 1))
        app.post("api/passport/smsLogin", mapOf("phone" to phone, "code" to TestBackend.server.lastSmsCode(phone)))
        // Type 2 sends the code that forgetPwd accepts to set the password.
        app.post("api/sms/send", mapOf("phone" to phone, "type" to 2))
        app.post("api/passport/forgetPwd", mapOf("phone" to phone, "code" to TestBackend.server.lastSmsCode(phone), "password" to "abc12345"))
        app.tapText("我的")
        app.tapText("用户名") // the profile asks the backend, which answers "log in first"
        app.tapText("密码登录")
        app.waitText("忘记密码")
        val fields = { compose.onAllNodes(hasSetTextAction()) }
        // Only the phone is filled here; the password stays empty for the first attempt.
        fields()[0].performTextReplacement(phone)
        // The button's label begins with 进入 and has more text after it, so it is matched by
        // prefix.
        app.tapStartingWith("进入")
        val agree = compose.onAllNodesWithText("同意") // the login privacy confirm is the last window
        // Accepting the confirm lets the attempt go on to validation, which then refuses the empty
        // password.
        app.tap(agree[agree.fetchSemanticsNodes().size - 1])
        app.waitFor { app.toasted("请输入密码") }
        fields()[1].performTextReplacement("wrong999")
        app.tapStartingWith("进入")
        app.waitFor { app.toasted("账号或密码错误") }
        // A refused password must leave the app signed out.
        assertFalse(appViewModel.isLoggedIn())
        fields()[1].performTextReplacement("abc12345")
        app.tapStartingWith("进入")
        app.waitFor { appViewModel.isLoggedIn() }
    }
}
