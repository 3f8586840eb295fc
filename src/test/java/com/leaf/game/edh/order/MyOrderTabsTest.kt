/*
 * Checks the order list tabs. The empty list comes first, then four orders are placed through the
 * API and moved into different states: good 2 stays unpaid, the others are marked paid, 4 is
 * shipped and 6 gets a refund. Each tab must list only its good and be the only bold tab. After
 * leaving and reopening through 待付款, the tab must hold, including after a trip into an order's
 * detail.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * 我的 → 全部订单: with no orders 去购买 opens 商城; each tab lists the stand-in's orders in that state, and only those,
 * and is the highlighted one; back, then 我的 → 待付款 opens on it and keeps it after an order is opened and left.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp") // tall enough that every order card shows
class MyOrderTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun tabsListOrdersByState() {
        app.startAgreed()
        val token = app.signIn()
        // No orders yet: 全部订单's 去购买 opens 商城.
        app.tapText("我的")
        app.tapText("全部订单")
        app.waitText("暂无数据")
        app.tapText("去购买")
        // 血液检测 showing means 商城 opened.
        app.waitText("血液检测")
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        val goods = mapOf(2 to "幽门螺杆菌检测", 3 to "血脂四项检测", 4 to "血糖检测", 6 to "HPV 宫颈健康检测")
        // Maps each goods id to its new order id; every order but good 2's is marked paid, so 3 is
        // left paid and unshipped.
        val ids = goods.keys.associateWith { g ->
            val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to g, "pay_type" to 20), token)
            ((res["data"] as Map<*, *>)["order_id"]).toString().toLong().also { if (g != 2) TestBackend.server.markPaid(it) }
        }
        app.post("api/user.order/testDelivery", mapOf("order_id" to ids[4]), token)
        app.post("api/user.refund/apply", mapOf("order_id" to ids[6], "refund_reason" to "不想要了"), token)
        app.tapText("我的")
        app.tapText("全部订单")
        // Re-reads the screen on each call: the set of good names now shown.
        val listed = { goods.values.filter { app.shows(it) }.toSet() }
        app.waitFor(8000) { listed() == goods.values.toSet() }
        val tabs = arrayOf("全部", "待付款", "待发货", "待收货", "已完成", "退款/售后")
        for ((tab, good) in listOf("待付款" to 2, "待发货" to 3, "待收货" to 4, "退款/售后" to 6)) {
            app.tapText(tab)
            // For 待发货 the list must be exactly {血脂四项检测}, and bold(*tabs) must return only 待发货. 已完成
            // is not checked.
            app.waitFor(8000) { listed() == setOf(goods[good]) && app.bold(*tabs) == listOf(tab) }
        }
        // Left with back, 我的订单 opens on the status asked for next, as a user pausing between taps sees it,
        // and keeps it after an order is opened and left.
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitText("全部订单")
        // Real sleeps space the taps out in wall-clock time, as a user would.
        Thread.sleep(2000)
        app.tapText("待付款")
        app.waitFor(8000) { listed() == setOf(goods[2]) && app.bold(*tabs) == listOf("待付款") }
        Thread.sleep(2000)
        app.tapText(goods[2]!!)
        app.waitText("立即支付")
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        Thread.sleep(2000)
        // The detail must be gone, with the list still on 待付款 and its single good.
        app.waitFor(8000) { !app.shows("立即支付") && listed() == setOf(goods[2]) && app.bold(*tabs) == listOf("待付款") }
    }
}
