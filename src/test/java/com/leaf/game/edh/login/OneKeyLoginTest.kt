/*
 * Signs in with the one-key button. The phone number comes from a system property set before the
 * app starts. The button leads to the login privacy confirm, and accepting it signs the app in.
 * The 我的 tab then shows that number masked.
 */
package com.leaf.game.edh.login

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Login hub → 本机号码一键登录 (JVerification stand-in) → privacy confirm → signed in as the SIM's number. */
@RunWith(AndroidJUnit4::class)
class OneKeyLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun oneKeyButtonSignsIn() {
        // Set before startAgreed so the number is in place when the login flow reads it.
        System.setProperty("edh.onekey.phone", "13900000503")
        app.startAgreed() // the SDK starts only after consent
        app.tapText("我的")
        app.tapText("用户名") // the profile asks the backend, which answers "log in first"
        app.tapText("本机号码一键登录")
        val agree = compose.onAllNodesWithText("同意") // the login privacy confirm is the last window
        // Several 同意 nodes can be on screen, so the last one matched (index size − 1) is the
        // confirm on top.
        app.tap(agree[agree.fetchSemanticsNodes().size - 1])
        app.waitFor { appViewModel.isLoggedIn() }
        app.tapText("我的")
        // The masked number shows that the account signed in belongs to the property's phone.
        app.waitText("139****0503")
    }
}
