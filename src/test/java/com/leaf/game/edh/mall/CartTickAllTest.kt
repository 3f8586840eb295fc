/*
 * Ticks and unticks every cart line through the 全选 box and checks the total each time. Both lines
 * start ticked. The box is found by geometry, since more than one clickable icon sits beside the
 * 全选 text. With nothing ticked, 结算 must not open the order page.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 全选 unticks and ticks every line with the total recomputed; 结算 with nothing ticked stays. */
@RunWith(AndroidJUnit4::class)
class CartTickAllTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Reads the text after the 合计: label, as the total shown.
     */
    private fun waitTotal(t: String) = app.waitFor { app.texts().let { it[it.indexOf("合计:") + 1] } == t }

    /** The 全选 box: of the icons beside the text, the one level with it (the bar's, not the title bar's). */
    private fun tickAll() {
        // The vertical centre of the label picks out the box on the same row.
        val y = compose.onNode(hasText("全选"), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.center.y
        val boxes = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("全选"))
                and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)
        // Chooses the first icon whose vertical bounds contain the label's centre.
        app.tap(boxes[boxes.fetchSemanticsNodes().indexOfFirst { y in it.boundsInRoot.top..it.boundsInRoot.bottom }])
    }

    @Test
    fun tickAllRecomputesTotal() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/cart/add", mapOf("goods_id" to 2, "goods_num" to 1), token)
        // 99 + 2 × 69 = 237 for one good and two of the other.
        app.post("api/cart/add", mapOf("goods_id" to 3, "goods_num" to 2), token)
        app.tapText("我的")
        app.tapText("购物车")
        app.waitText("血脂四项检测")
        waitTotal("¥237.00")
        tickAll()
        waitTotal("¥0.00")
        app.tapText("结算")
        // The order page must not open when the total is 0.00.
        assertFalse(app.shows("订单详情"))
        tickAll()
        waitTotal("¥237.00")
    }
}
