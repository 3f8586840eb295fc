/*
 * Follows a shipped order into its detail page and through to completion. The order is created,
 * marked paid and shipped with an express number through the API. Its order number is read from
 * the backend to match against the screen. The logistics sheet is opened and closed, then 确认收货 is
 * tapped.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 待收货 → an order's detail: its number and logistics; the timeline sheet; 确认收货 completes it. */
@RunWith(AndroidJUnit4::class)
class OrderDetailExpressTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun detailShowsLogisticsAndConfirmsReceipt() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to 2, "pay_type" to 20), token)
        val id = ((res["data"] as Map<*, *>)["order_id"]).toString().toLong()
        // Paid first, so that testDelivery can ship it.
        TestBackend.server.markPaid(id)
        app.post("api/user.order/testDelivery", mapOf("order_id" to id, "express_no" to "SF1234567890"), token)
        // The order number is generated by the backend, so it is read back to be compared with the
        // detail page.
        val no = (app.post("api/user.order/detail", mapOf("order_id" to id), token)["data"] as Map<*, *>)["order_no"].toString()
        app.tapText("我的")
        app.tapText("待收货")
        app.tapText("幽门螺杆菌检测")
        app.waitText(no, 8000)
        // The latest logistics line shows on the detail page itself.
        app.waitText("【上海】快件已发往目的地", 8000)
        app.tapText("物流状态")
        app.waitText("物流信息")
        app.waitText("【上海】顺丰速运已收取快件")
        // The sheet's close button is found by its empty content description; the last match is
        // taken.
        val close = compose.onAllNodes(hasClickAction() and hasContentDescription(""))
        app.tap(close[close.fetchSemanticsNodes().size - 1])
        app.waitFor { !app.shows("物流信息") }
        app.tapText("确认收货")
        // Receipt moves the backend state to 1.
        app.waitFor { TestBackend.server.orderState(id) == 1 }
        app.waitText("已完成")
    }
}
