/*
 * Creates an unpaid order through the API, then cancels and deletes it from the 我的 order list.
 * Each UI tap is checked twice: against the backend's order state and by the good's card leaving
 * the current list.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → 待付款 lists the stand-in's unpaid order; 取消订单 cancels it there; under 全部 删除订单 deletes it. */
@RunWith(AndroidJUnit4::class)
class MyOrderCancelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun cancelsUnpaidOrder() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号", "is_default" to 1), token)
        val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to 2, "goods_num" to 1, "pay_type" to 20), token)
        // The id must read as a whole number for toLong.
        val id = ((res["data"] as Map<*, *>)["order_id"]).toString().toLong()
        app.tapText("我的")
        app.tapText("待付款")
        app.waitText("幽门螺杆菌检测", 8000)
        app.tapText("取消订单")
        // The backend state must reach 6 after 取消订单.
        app.waitFor { TestBackend.server.orderState(id) == 6 }
        app.waitFor { !app.shows("幽门螺杆菌检测") }
        app.tapText("全部")
        // Under 全部 the cancelled order still shows, now as 已取消.
        app.waitText("已取消", 8000)
        app.tapText("删除订单")
        // Deletion is seen as state -1 in the backend.
        app.waitFor { TestBackend.server.orderState(id) == -1 }
        app.waitFor { !app.shows("幽门螺杆菌检测") }
    }
}
