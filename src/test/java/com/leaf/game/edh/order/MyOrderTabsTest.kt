package com.leaf.game.edh.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 我的 → 全部订单: each tab lists the stand-in's orders in that state, and only those; back, then 我的 → 待发货 opens on it. */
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
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        val goods = mapOf(2 to "幽门螺杆菌检测", 3 to "血脂四项检测", 4 to "血糖检测", 6 to "HPV 宫颈健康检测")
        val ids = goods.keys.associateWith { g ->
            val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to g, "pay_type" to 20), token)
            ((res["data"] as Map<*, *>)["order_id"]).toString().toLong().also { if (g != 2) TestBackend.server.markPaid(it) }
        }
        app.post("api/user.order/testDelivery", mapOf("order_id" to ids[4]), token)
        app.post("api/user.refund/apply", mapOf("order_id" to ids[6], "refund_reason" to "不想要了"), token)
        app.tapText("我的")
        app.tapText("全部订单")
        val listed = { goods.values.filter { app.shows(it) }.toSet() }
        app.waitFor(8000) { listed() == goods.values.toSet() }
        for ((tab, good) in listOf("待付款" to 2, "待发货" to 3, "待收货" to 4, "退款/售后" to 6)) {
            app.tapText(tab)
            app.waitFor(8000) { listed() == setOf(goods[good]) }
        }
        // Left with back, 我的订单 opens on the status asked for next, as a user pausing between taps sees it.
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitText("全部订单")
        Thread.sleep(2000)
        app.tapText("待发货")
        app.waitFor(8000) { listed() == setOf(goods[3]) }
    }
}
