/*
 * Choosing the second category must replace the goods list. Its two goods appear, and the first
 * category's good must then disappear.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Choosing another category on the 商城 tab shows that category's goods in place of the first's. */
@RunWith(AndroidJUnit4::class)
class MallCategoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun secondCategoryShowsItsGoods() {
        app.startAgreed()
        app.tapText("商城")
        app.waitText("幽门螺杆菌检测")
        app.tapText("血液检测")
        app.waitText("血脂四项检测")
        app.waitText("血糖检测")
        // Waited on, not asserted, because the old list can stay visible until the new one loads.
        app.waitFor { !app.shows("幽门螺杆菌检测") }
    }
}
