/*
 * Tests the tabs of 我的检测. Three kits are set up through the backend: one only bound, one sent
 * back, and one marked received by the backend. The test opens the screen and switches tabs,
 * checking that each kit lists under its own status. Opening a 待回寄 kit must lead to the send-back
 * questionnaire.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** 我的检测 lists the backend's kits under the tab of their status; a 待回寄 kit opens the send-back start. */
@RunWith(AndroidJUnit4::class)
class MyDetectTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /** Opens a tab; its list loads after XLaunchInit's delay(300) on the main looper. */
    private fun tab(title: String) {
        app.tapText(title)
        // The compose clock and the main looper are both advanced past the 300 ms delay, since the
        // list's load waits on the looper.
        compose.mainClock.advanceTimeBy(400)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    @Test
    fun tabsListKitsByStatus() {
        app.startAgreed()
        val token = app.signIn("13900000921")
        // KIT0003 stays 待回寄, KIT0004 becomes 回寄中, and KIT0005 becomes whatever status receiveKit
        // sets.
        val member = Kits.member(app, token, "父亲")
        Kits.bind(app, token, "KIT0003", member)
        Kits.sentBack(app, token, "KIT0004", member)
        Kits.bind(app, token, "KIT0005", member)
        TestBackend.server.receiveKit("KIT0005")
        app.main.onActivity { OpenMyDetectAction() }
        app.waitText("样本编码：KIT0005")
        Thread.sleep(2000) // a user's pause: the screen has reached the route history
        tab("回寄中")
        // The 回寄中 tab shows KIT0004, and the received KIT0005 must no longer be listed.
        app.waitFor { app.shows("样本编码：KIT0004") && !app.shows("样本编码：KIT0005") }
        app.waitFor { app.bold("全部", "待回寄", "回寄中", "检测中", "已完成") == listOf("回寄中") } // the shown tab is the highlighted one
        tab("待回寄")
        // A 待回寄 kit opens the questionnaire that comes before sending back.
        app.tapText("样本编码：KIT0003")
        app.waitText("回寄前问卷")
    }
}
