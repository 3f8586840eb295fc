/*
 * Pays an unpaid order with Alipay from its detail page. With no Alipay app the SDK reports
 * failure, and the order must stay in state 2. After the order is marked paid in the backend,
 * going back to 待发货 must list it and show its pay method. The detail lambda polls the backend
 * afresh on each call.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** 待付款 → the order → 支付宝 → 立即支付: Alipay gets the pay request; unpaid it stays 待付款, paid it shows under 待发货. */
@RunWith(AndroidJUnit4::class)
class OrderPayTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun alipayLeavesOrderUnpaidUntilPaid() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to 2, "goods_num" to 1, "pay_type" to 20), token)
        val id = ((res["data"] as Map<*, *>)["order_id"]).toString().toLong()
        app.tapText("我的")
        app.tapText("待付款")
        app.tapText("幽门螺杆菌检测")
        app.waitText("立即支付")
        app.waitFor(8000) { app.texts().any { "人民路1号" in it } }
        // The payment options may be below the fold.
        app.scrollTo("支付宝")
        app.tap(compose.onAllNodes(hasClickAction() and hasText("支付宝"))[0])
        app.tapText("立即支付")
        // A lambda, so every waitFor poll posts a new detail request.
        val detail = { app.post("api/user.order/detail", mapOf("order_id" to id), token)["data"] as Map<*, *> }
        // The backend records 支付宝 as the pay type once 立即支付 is tapped, before the payment result
        // comes back.
        app.waitFor { (detail()["pay_type"] as Map<*, *>)["text"] == "支付宝" }
        // No Alipay app here: the SDK answers unpaid, and the app says so
        app.waitFor(15000) { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败") == true }
        assertEquals(2, TestBackend.server.orderState(id))
        // Paid on the backend only; the screen learns of it on reload.
        TestBackend.server.markPaid(id)
        assertFalse(app.shows("Title")) // HomeLayout's bar only; its arrow goes back
        // The first 返回 node is the page bar's back arrow.
        app.tap(compose.onAllNodesWithContentDescription("返回")[0])
        app.tapText("待发货")
        app.waitFor(8000) { app.texts().count { it == "待发货" } == 2 } // the tab, and the order's state
        app.tapText("幽门螺杆菌检测")
        app.waitText("支付宝", 8000) // 支付方式 shows once the order has a pay time
        org.junit.Assert.assertTrue(app.shows("待发货"))
    }
}
