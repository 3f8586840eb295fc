/*
 * Rebinds the signed-in account to a new phone in two screens. The first verifies a code sent to
 * the old number; the second takes the new number and its own code. Each code is read from
 * TestBackend once the countdown shows it was sent. The profile finally shows the new number
 * masked.
 */
package com.leaf.game.edh.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Profile → 绑定手机 → old phone's code → 下一步 → new phone and its code → 完成 → the profile shows the new number. */
@RunWith(AndroidJUnit4::class)
class ChangePhoneTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun oldCodeThenNewPhoneRebinds() {
        val old = "13900000507"
        val new = "13900000517"
        // Runs the query again on each call, so every step indexes the fields of the screen shown
        // at that moment.
        val fields = { compose.onAllNodes(hasSetTextAction()) }
        app.startAgreed()
        app.signIn(old)
        app.tapText("我的")
        app.tapText("用户0507")
        app.tapText("绑定手机")
        app.tapText("获取验证码")
        // Waiting for the countdown to replace the button means the code was sent before it is
        // read.
        app.waitFor { !app.shows("获取验证码") }
        fields()[0].performTextReplacement(TestBackend.server.lastSmsCode(old))
        app.tapText("下一步")
        app.waitText("输入新手机号")
        fields()[0].performTextReplacement(new)
        app.tapText("获取验证码")
        app.waitFor { !app.shows("获取验证码") }
        // On the new-phone screen the number is field 0 and its code is field 1.
        fields()[1].performTextReplacement(TestBackend.server.lastSmsCode(new))
        app.tapText("完成")
        // The number is masked: its first three digits, four stars, then its last four.
        app.waitText("139****0517")
    }
}
