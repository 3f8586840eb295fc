/*
 * Exercises the cart against server state. Two goods are added and a default address is created
 * through the API. The UI then changes counts, unticks, deletes and checks out, while total()
 * reads the displayed sum and cart() reads the server's lines to confirm each change was saved.
 * The final order list must hold exactly one order with only the remaining good.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → 购物车 lists the lines; ticks and counts recompute the total; delete ticked; check out and submit. */
@RunWith(AndroidJUnit4::class)
class CartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * The total is the text node right after the 合计: label, in the order texts() returns.
     */
    private fun total() = app.texts().let { it[it.indexOf("合计:") + 1] }
    private fun waitTotal(t: String) = app.waitFor { total() == t }

    /** A check box: the first clickable without text among the nodes beside the name (the first line's). */
    private fun tick(name: String) = app.tap(compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(name))
            and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)[0])

    /**
     * Returns a name-to-count pair for each line, in the order the server lists them.
     */
    private fun cart(token: String) = ((app.post("api/cart/lists", emptyMap(), token)["data"] as Map<*, *>)["goods_list"] as List<*>)
        .map { (it as Map<*, *>)["goods_name"] to (it["total_num"] as Number).toInt() }

    @Test
    fun tickCountDeleteAndCheckOut() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/cart/add", mapOf("goods_id" to 2, "goods_num" to 1), token)
        app.post("api/cart/add", mapOf("goods_id" to 3, "goods_num" to 1), token)
        // A default address lets the order page fill its address without any UI step.
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号", "is_default" to 1), token)
        app.tapText("我的")
        app.tapText("购物车")
        app.waitText("血脂四项检测")
        // Both lines start ticked: 99 + 69 = 168.
        waitTotal("¥168.00")
        app.tap(compose.onAllNodesWithText("+")[0])
        // 168 + 99 = 267, so the first line is the 99 good and its count is now 2.
        waitTotal("¥267.00")
        repeat(2) { app.tap(compose.onAllNodesWithText("-")[0]) }
        // Two taps from 2 still give 168, so the count stops at 1.
        waitTotal("¥168.00")
        assertEquals(listOf("幽门螺杆菌检测" to 1, "血脂四项检测" to 1), cart(token))
        tick("幽门螺杆菌检测")
        // Unticking the 99 good leaves only the 69 good counted.
        waitTotal("¥69.00")
        app.tapText("管理")
        // In 管理 mode, 删除 removes the ticked line, which here is the 69 good.
        app.tapText("删除")
        app.waitFor { !app.shows("血脂四项检测") }
        assertEquals(listOf("幽门螺杆菌检测" to 1), cart(token))
        app.tapText("完成")
        tick("幽门螺杆菌检测")
        // Ticking the remaining 99 good again brings the total to 99.00, the sum checked out.
        waitTotal("¥99.00")
        app.tapText("结算")
        app.waitText("订单详情")
        app.waitFor { app.texts().any { "人民路1号" in it } }
        app.tapText("提交订单")
        app.waitFor { app.toasted("下单成功") }
        val orders = app.post("api/user.order/lists", mapOf("dataType" to "payment", "page" to 1), token)
        // single() fails unless exactly one unpaid order exists.
        val order = ((orders["data"] as Map<*, *>)["data"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("幽门螺杆菌检测"), (order["goods"] as List<*>).map { (it as Map<*, *>)["goods_name"] })
    }
}
