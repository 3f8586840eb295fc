/*
 * The 商城 tab must show its categories and the first category's goods without signing in.
 */
package com.leaf.game.edh.mall

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The 商城 tab shows the categories and the normal goods of the first one. */
@RunWith(AndroidJUnit4::class)
class MallGoodsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun firstCategoryShowsItsGoods() {
        app.startAgreed()
        app.tapText("商城")
        app.waitText("血液检测")
        app.waitText("幽门螺杆菌检测")
    }
}
