/*
 * Checks buying one good from the shop with WeChat pay: a default address is added through the
 * API, the good is bought now from the UI, WeChat is picked and the order submitted. The backend
 * is then asked for unpaid orders and its recorded state. The log shows the SDK's sendReq failing
 * for lack of a WeChat app. scrollTo tries every scrollable list, because the payment row may sit
 * below the fold of any of them.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Buy now from a good with the default address, pay by WeChat: the SDK gets the request, no WeChat app, the order stays 待付款. */
// The WeChat SDK's classes carry no stack map frames; instrumenting them lets the verifier take PayReq.
@org.robolectric.annotation.Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
@RunWith(AndroidJUnit4::class)
class BuyNowOrderTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun buyNowCreatesUnpaidOrder() {
        app.startAgreed()
        val token = app.signIn()
        // is_default 1 makes this the address the confirm page loads.
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号", "is_default" to 1), token)
        app.tapText("商城")
        app.tapText("幽门螺杆菌检测")
        app.tapText("立即购买")
        app.waitText("提交订单")
        // Waits up to 8000 ms for the default address to load onto the confirm page.
        app.waitFor(8000) { app.texts().any { "人民路1号" in it } }
        scrollTo("微信")
        app.tap(compose.onAllNodes(hasClickAction() and hasText("微信"))[0])
        app.tapText("提交订单")
        app.waitFor { app.toasted("下单成功") }
        // Lists the unpaid orders; single() below fails unless there is exactly one.
        val orders = app.post("api/user.order/lists", mapOf("dataType" to "payment", "page" to 1), token)
        val id = (((orders["data"] as Map<*, *>)["data"] as List<*>).single() as Map<*, *>)["order_id"].toString().toDouble().toLong()
        assertEquals(2, TestBackend.server.orderState(id))
        // The pay request reached the WeChat SDK, which finds no WeChat app to hand it to
        org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowLog.getLogs().any { it.msg.startsWith("sendReq failed for wechat app") })
    }

    /** Scrolls the lazy list that holds this text until it shows. */
    private fun scrollTo(text: String) {
        val lists = compose.onAllNodes(androidx.compose.ui.test.hasScrollToNodeAction())
        // performScrollToNode throws on a list without the text, and runCatching swallows that so
        // the other lists are still tried.
        for (i in lists.fetchSemanticsNodes().indices) runCatching { lists[i].performScrollToNode(hasText(text, substring = true)) }
        // Lets the scroll settle before the caller taps.
        compose.waitForIdle()
    }
}
