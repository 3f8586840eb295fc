/*
 * Tests the coupon list under 我的. Setup goes through the backend: a GUT20 coupon is claimed and
 * spent on a buy-now order, so it is used. The UI then refuses a redeem with an empty code,
 * redeems NEW10, shows it under 可用, and shows only the spent GUT20 under 已使用.
 */
package com.leaf.game.edh.coupon

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 我的 → 优惠券: 兑换 by code (an empty code is refused) lists it under 可用; a used coupon lists under 已使用. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp") // tall enough that 我的 shows every menu row
class CouponListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun redeemsByCodeAndListsByStatus() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        app.post("api/user.coupon/getCoupon", mapOf("coupon_no" to "GUT20"), token)
        // The not_use list must hold exactly the GUT20 coupon just claimed, and its id is read
        // from it.
        val gut = ((app.post("api/user.coupon/lists", mapOf("data_type" to "not_use"), token)["data"] as List<*>).single() as Map<*, *>)["id"]
        // Ordering with the coupon spends it, so it later lists under 已使用.
        app.post("api/order/buyNowSubmit", mapOf("goods_id" to 1, "pay_type" to 20, "coupon_id" to gut), token)
        app.tapText("我的")
        // 我的's scrollable lists are told apart by holding 购物车.
        val lists = compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("购物车")))
        // Each of those lists is asked to scroll to 优惠券, and a list without that row throws, which
        // runCatching swallows.
        for (i in lists.fetchSemanticsNodes().indices) runCatching { lists[i].performScrollToNode(hasText("优惠券")) }
        app.tapText("优惠券")
        app.waitText("可用")
        app.tapText("兑换")
        app.waitText("输入优惠券兑换码")
        // 兑换 with the field still empty must be refused with a toast.
        tapLast("兑换")
        app.waitFor { app.toasted("请输入优惠券码") }
        // The last text field on screen is the redeem dialog's.
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextReplacement("NEW10")
        tapLast("兑换")
        app.waitFor { app.toasted("兑换优惠券成功") }
        // 10.00 under 可用 is the NEW10 just redeemed.
        app.waitText("10.00", 8000)
        app.tapText("已使用")
        // Under 已使用, the spent GUT20 shows as 20.00, and the unused NEW10 must be gone.
        app.waitText("20.00", 8000)
        app.waitFor { !app.shows("10.00") }
    }

    /** Popups leave duplicate texts behind: the live button is the last one. */
    private fun tapLast(text: String) = compose.onAllNodesWithText(text).let { app.tap(it[it.fetchSemanticsNodes().size - 1]) }
}
