/*
 * Signs in through WeChat without the WeChat app. The test builds a successful SendAuth response
 * and sends it through the SDK's own channel. Robolectric records the activity start that this
 * produces, and the test launches it, which delivers the answer to the app and signs it in. The
 * new account has no phone, so binding one needs only the new number and its code.
 */
package com.leaf.game.edh.login

import android.os.Bundle
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 微信登录; WeChat's auth answer reaches WXEntryActivity → wxLogin → signed in; the phoneless account binds a phone. */
// The SDK's classes lack the stack map frames the JVM verifier needs; instrumented, they get them.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
@RunWith(AndroidJUnit4::class)
class WechatLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun authCodeFromWechatSignsIn() {
        app.startAgreed()
        app.tapText("我的")
        app.tapText("用户名")
        app.tapText("微信登录")
        val agree = compose.onAllNodesWithText("同意")
        // The last 同意 matched is the privacy confirm above the other windows.
        app.tap(agree[agree.fetchSemanticsNodes().size - 1])
        // WeChat answers through the SDK's own channel, as its app does.
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wxcode:test504"; state = "STATE#loginByWeChat" }
        // toBundle writes the response's fields into the bundle, and the token key entry is added
        // beside them.
        val bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName; content = "weixin://sendresp"; this.bundle = bundle
        })
        // Robolectric records the start instead of running it. nextStartedActivity takes that
        // intent, and launching it hands the answer to the app.
        ActivityScenario.launch<android.app.Activity>(shadowOf(context).nextStartedActivity)
        app.waitFor { appViewModel.isLoggedIn() }
        app.tapText("我的")
        // A WeChat-made account is named with the 微信用户 prefix, and the profile is opened through
        // that name.
        app.waitFor { app.texts().any { it.startsWith("微信用户") } }
        // The new account has no phone: 绑定手机 goes straight to the new number and its code.
        app.tapText(app.texts().first { it.startsWith("微信用户") })
        app.tapText("绑定手机")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("13900000514")
        app.tapText("获取验证码")
        app.waitFor { !app.shows("获取验证码") }
        // Without an old-phone step, the new number is field 0 and its code field 1.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(TestBackend.server.lastSmsCode("13900000514"))
        app.tapText("完成")
        app.waitText("139****0514")
    }
}
