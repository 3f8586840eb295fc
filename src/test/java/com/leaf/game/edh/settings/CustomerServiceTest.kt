/*
 * Runs one scenario through AppDriver, which shares the compose rule, and the steps depend on
 * their order. 服务单 is first tried signed out, which only toasts. Then a user signs in and gets a
 * nickname through the backend, and 我的 is opened so the app loads it. 服务单 is tapped again, and the
 * started chat Intent, its contents and the badge flag are checked.
 */
package com.leaf.game.edh.settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.meiqia.core.MQMessageManager
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** 服务单: asks to log in first; logged in, opens the chat; an agent's message while away marks 服务单. */
@RunWith(AndroidJUnit4::class)
class CustomerServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun chatNeedsLoginOpensWithUserAndAgentMessageShowsBadge() {
        app.startAgreed()
        app.tapText("服务单")
        app.waitFor { app.toasted("登录账号后可以使用客服") }

        // signIn returns the backend token, which is used to set the nickname straight through
        // api/user/edit rather than through the app's screens.
        val token = app.signIn("13900000001")
        app.post("api/user/edit", mapOf("nickname" to "小叶"), token)
        app.tapText("我的") // 我的 reads the user's info
        app.waitText("小叶")
        app.tapText("首页")
        app.tapText("服务单")
        // The chat starts as a plain Activity, so Robolectric only records its Intent.
        // nextStartedActivity takes that Intent off the queue, and the test launches it by hand
        // below.
        val chat = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MQConversationActivity::class.java.name, chat.component?.className)
        ActivityScenario.launch<MQConversationActivity>(chat).use { scenario ->
            scenario.onActivity {
                val list = it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
                // The chat's content holds one TextView per line. They show the nickname, then the
                // phone as its first three digits, ****, and its last four: 13900000001 gives
                // 139****0001.
                assertEquals(listOf("小叶", "139****0001"), (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() })
            }
        }
        assertEquals(false, appViewModel.showServiceBadge.value)
        MQMessageManager.getInstance(ApplicationProvider.getApplicationContext()).agentSays(ApplicationProvider.getApplicationContext(), "您好，请问有什么可以帮您？")
        app.waitFor { appViewModel.showServiceBadge.value }
    }
}
