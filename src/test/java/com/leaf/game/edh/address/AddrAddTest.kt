/*
 * Builds a new default address through the form, checking the app's validation messages along the
 * way. It then compares the list on screen with the backend's records.
 */
package com.leaf.game.edh.address

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * 添加新地址 with the region picker and the default switch → 保存 adds it, first in the list;
 * an empty name or a bad phone is refused with the message the app shows.
 */
@RunWith(AndroidJUnit4::class)
class AddrAddTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Text fields by position in the tree: the test uses 0 for the name, 1 for the phone and 2 for
     * the detail line.
     */
    private fun field(i: Int, text: String) = compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(text)

    private fun save(toast: String) {
        // Clearing toastState first makes a repeat of the same message a fresh change that the
        // recorder sees.
        appViewModel.toastState.value = ""
        app.tapText("保存")
        app.waitFor { app.toasted(toast) }
    }

    @Test
    fun addWithPickedRegion() {
        app.startAgreed()
        val token = app.signIn()
        app.addAddress(token, "张三", "人民路1号")
        app.openAddresses()
        app.tapText("添加新地址")
        app.waitText("设为默认地址")
        app.tap(compose.onNode(hasClickAction() and hasText("") and !hasSetTextAction())) // the region row, empty until picked
        listOf("广东省", "广州市", "天河区").forEach { app.tapText(it) }
        app.waitText("广东省 广州市 天河区")
        field(1, "1390000")
        field(2, "天河路3号")
        // The phone is also wrong at this point, but the empty name is the error reported, so the
        // name is checked first.
        save("请输入收货人")
        field(0, "王五")
        // 1390000 has only seven digits, so once a name is filled in, the phone check fails.
        save("请输入正确的手机号")
        field(1, "13900000002")
        app.tap(compose.onNode(isToggleable()))
        app.tapText("保存")
        app.waitText("地址管理")
        app.waitText("广东省 广州市 天河区 天河路3号")
        val texts = app.texts()
        // The new default must appear on screen before 张三, which was added first.
        assertEquals(true, texts.indexOf("王五") in 0 until texts.indexOf("张三"))
        // The backend keeps insertion order and now flags only 王五 as default.
        assertEquals(listOf("张三" to 0, "王五" to 1), app.addresses(token))
    }
}
