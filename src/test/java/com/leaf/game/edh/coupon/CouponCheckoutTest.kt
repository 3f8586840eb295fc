/*
 * Runs a buy-now checkout with a coupon. The backend is seeded first with an address and a claimed
 * coupon. The UI then goes 商城 → product → 立即购买, picks the coupon and pays by 微信. The test polls
 * the checkout's labels and finally asks the backend's order list for the price the order was
 * placed at.
 */
package com.leaf.game.edh.coupon

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Buy now → 优惠券 → a coupon of mine: the total drops by it, and the order is placed at that price. */
// The WeChat SDK's classes carry no stack map frames; instrumenting them lets the verifier take PayReq.
@org.robolectric.annotation.Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
@RunWith(AndroidJUnit4::class)
class CouponCheckoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun chosenCouponLowersTotal() {
        app.startAgreed()
        val token = app.signIn()
        // Checkout needs a delivery address, which is added straight through the backend.
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        // Claims the NEW10 coupon so it is offered at checkout.
        app.post("api/user.coupon/getCoupon", mapOf("coupon_no" to "NEW10"), token)
        app.tapText("商城")
        app.tapText("幽门螺杆菌检测")
        app.tapText("立即购买")
        // The checkout has loaded once the address shows; the wait is up to 8000.
        app.waitFor(8000) { app.texts().any { "人民路1号" in it } }
        app.tapText("优惠券")
        app.waitText("10.00")
        // Of all clickable 10.00 nodes, the last one is tapped, taken to be the coupon picker's
        // row.
        app.tap(compose.onAllNodes(hasClickAction() and hasText("10.00")).let { it[it.fetchSemanticsNodes().size - 1] })
        app.waitText("新人立减10元")
        // The total after the 10.00 coupon must read ¥89.00.
        app.waitText("¥89.00", 8000)
        app.scrollTo("微信")
        // Chooses 微信 as the payment method so 提交订单 can place the order.
        app.tap(compose.onAllNodes(hasClickAction() and hasText("微信"))[0])
        app.tapText("提交订单")
        app.waitFor { app.toasted("下单成功") }
        val orders = app.post("api/user.order/lists", mapOf("dataType" to "payment"), token)
        // The single unpaid order's pay_price must be 89.00, which proves the backend applied the
        // coupon and not only the screen.
        assertEquals("89.00", (((orders["data"] as Map<*, *>)["data"] as List<*>).single() as Map<*, *>)["pay_price"])
    }
}
