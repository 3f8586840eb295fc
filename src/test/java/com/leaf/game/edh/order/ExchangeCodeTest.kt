/*
 * Redeems a kit exchange code from 我的 and checks that a free order is created. An address is added
 * through the API, the 兑换码 row is scrolled into view, the code is entered and looked up, then 立即兑换
 * submits it. The order must then be the only one in the backend's delivery list. scrollTo narrows
 * the scrollable lists to the one holding 购物车, so the home banner's list is never scrolled.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → 兑换码: a kit code opens a free order for its good; submit lands on my orders, 待发货. */
@RunWith(AndroidJUnit4::class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp") // tall enough that 我的 shows every menu row
class ExchangeCodeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun exchangeCodeOrdersTheKit() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001",
            "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        app.tapText("我的")
        scrollTo("兑换码")
        app.tapText("兑换码")
        app.waitText("输入套件兑换码")
        // onNode requires exactly one text field on the page.
        compose.onNode(hasSetTextAction()).performTextReplacement("EX0001")
        // hasText matches the whole text 兑换 by default, so 兑换码 is not picked; the first match is
        // tapped.
        app.tap(compose.onAllNodes(hasText("兑换"))[0])
        // The good's name showing means the code was resolved to its kit.
        app.waitText("肠道菌群检测套餐", 8000)
        app.tapText("立即兑换")
        app.waitFor { app.toasted("兑换成功") }
        app.waitText("肠道菌群检测套餐", 8000)
        val orders = app.post("api/user.order/lists", mapOf("dataType" to "delivery"), token)
        // Exactly one order in the delivery list: the exchanged one.
        org.junit.Assert.assertEquals(1, ((orders["data"] as Map<*, *>)["data"] as List<*>).size)
    }

    /** Scrolls 我的's list (not the home banner, which scrolls on forever) until this text shows. */
    private fun scrollTo(text: String) {
        // The descendant filter keeps only 我的's list; the banner would make performScrollToNode
        // scroll without end.
        val lists = compose.onAllNodes(androidx.compose.ui.test.hasScrollToNodeAction() and androidx.compose.ui.test.hasAnyDescendant(hasText("购物车")))
        for (i in lists.fetchSemanticsNodes().indices) runCatching { lists[i].performScrollToNode(hasText(text, substring = true)) }
        compose.waitForIdle()
    }
}
