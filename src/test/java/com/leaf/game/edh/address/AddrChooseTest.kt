/*
 * Walks from a product's 立即购买 to order confirmation. It checks that the address list opened from
 * there returns the chosen address to the order.
 */
package com.leaf.game.edh.address

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** On order confirmation the 添加收货地址 card, then the address row, open the list in choose mode; a tapped address returns there. */
@RunWith(AndroidJUnit4::class)
class AddrChooseTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun chosenAddressReturnsToOrder() {
        app.startAgreed()
        val token = app.signIn()
        app.tapText("商城")
        app.tapText("幽门螺杆菌检测")
        app.tapText("立即购买")
        // No address yet: the 添加收货地址 card opens the list.
        app.tapText("添加收货地址")
        app.waitText("地址管理")
        // Addresses are added through the API while the list screen is open, and the order screen
        // shows them after back.
        app.addAddress(token, "张三", "人民路1号")
        app.addAddress(token, "李四", "中山路2号")
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back on the order, the default address fills the card; its row opens the list too.
        app.waitFor(8000) { app.texts().any { "人民路1号" in it } }
        // Substring match, because the address row's text holds the detail line among other text.
        app.tap(compose.onAllNodes(hasClickAction() and hasText("人民路1号", substring = true))[0])
        app.waitText("地址管理")
        app.waitText("李四")
        // In choose mode, tapping a card returns to the order.
        app.tap(compose.onAllNodes(hasClickAction() and hasText("李四"))[0])
        app.waitText("提交订单")
        // Both halves are needed: 李四's address must replace the default, not just appear beside
        // it.
        app.waitFor { app.texts().any { "中山路2号" in it } && app.texts().none { "人民路1号" in it } }
    }
}
