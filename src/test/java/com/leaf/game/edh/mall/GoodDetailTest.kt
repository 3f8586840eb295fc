/*
 * Opens a good from the 商城 tab and waits up to 8000 ms for its buy button to show the detail's
 * price. Adding to the cart is confirmed by a toast and then by the server's cart, which must hold
 * just that good. Buying now opens the order page.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A good's detail shows its name and price; add to cart lands in the cart; buy now opens the order. */
@RunWith(AndroidJUnit4::class)
class GoodDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun addToCartThenBuyNow() {
        app.startAgreed()
        val token = app.signIn()
        app.tapText("商城")
        app.tapText("幽门螺杆菌检测")
        // The buy button reads the detail's own price.
        app.waitFor(8000) { app.texts().any { it.endsWith("费用 ¥99.00") } }
        assertTrue(app.shows("幽门螺杆菌检测"))
        app.tapText("加购物车")
        app.waitFor { app.toasted("已添加到购物车") }
        val cart = app.post("api/cart/lists", emptyMap(), token)["data"] as Map<*, *>
        // The cart was empty before, so the list must hold only this good.
        assertEquals(listOf("幽门螺杆菌检测"), (cart["goods_list"] as List<*>).map { (it as Map<*, *>)["goods_name"] })
        app.tapText("立即购买")
        app.waitText("订单详情")
    }
}
