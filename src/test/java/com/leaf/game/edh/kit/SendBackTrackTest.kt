package com.leaf.game.edh.kit

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A kit in the lab shows its courier number and timeline; a return awaiting the courier shows its tips in full and is cancelled. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, for the tips' line breaks
class SendBackTrackTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /** Opens a tab; its list loads after XLaunchInit's delay(300) on the main looper. */
    private fun tab(title: String) {
        app.tapText(title)
        compose.mainClock.advanceTimeBy(400)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    private fun back() = app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun trackThenCancelReturn() {
        app.startAgreed()
        val token = app.signIn("13900000931")
        val member = Kits.member(app, token, "母亲")
        Kits.sentBack(app, token, "KIT0006", member)
        TestBackend.server.receiveKit("KIT0006")
        Kits.sentBack(app, token, "KIT0001", member)
        app.main.onActivity { OpenMyDetectAction() }
        tab("检测中")
        app.tapText("样本编码：KIT0006")
        app.tapText("查看寄件详情")
        app.waitText("实验室已签收")
        back() // closes the tracking sheet
        app.waitFor { !app.shows("物流信息") }
        back()
        tab("回寄中")
        app.tapText("样本编码：KIT0001")
        app.waitFor { app.texts().any { it.startsWith("运单号：SF") } }
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("取消预约"))
        assertFalse(app.textLayout("快递员收件时", substring = true)!!.hasVisualOverflow)
        app.tapText("取消预约")
        app.waitFor { app.toasted("取消成功") }
        assertEquals("待回寄", TestBackend.server.kitStatus("KIT0001"))
    }
}
