/*
 * Edits the second address's detail line through its card, then makes it the default from the same
 * card.
 */
package com.leaf.game.edh.address

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Edit an address from the list (编辑地址 → 保存), then tick another as the default. */
@RunWith(AndroidJUnit4::class)
class AddrEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun editThenSetDefault() {
        app.startAgreed()
        val token = app.signIn()
        app.addAddress(token, "张三", "人民路1号")
        app.addAddress(token, "李四", "中山路2号")
        app.openAddresses()
        app.waitText("李四")
        // Index 0 is the edit icon on 李四's card.
        app.cardIcon("李四", 0)
        app.waitText("编辑地址")
        app.waitText("中山路2号")
        // The third text field is the detail line, prefilled with 中山路2号.
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("中山路9号")
        app.tapText("保存")
        // The region added as 上海市,上海市,黄浦区 shows space-separated ahead of the detail.
        app.waitText("上海市 上海市 黄浦区 中山路9号")
        app.cardIcon("李四", 1)
        // Polled, because the check box starts a request and the backend may lag the tap.
        app.waitFor { app.addresses(token) == listOf("张三" to 0, "李四" to 1) }
        app.waitFor { app.texts().let { it.indexOf("李四") in 0 until it.indexOf("张三") } }
    }
}
