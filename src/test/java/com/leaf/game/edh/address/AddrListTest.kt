/*
 * Sets up two addresses through the API and makes the second one default. It then checks the list
 * screen's order and formatting.
 */
package com.leaf.game.edh.address

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 我的 → 收货地址 lists the user's addresses, the default first. */
@RunWith(AndroidJUnit4::class)
class AddrListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun listShowsDefaultFirst() {
        app.startAgreed()
        val token = app.signIn()
        app.addAddress(token, "张三", "人民路1号")
        // data.address_id from the add response identifies 李四's address for setDefault.
        val id = (app.addAddress(token, "李四", "中山路2号")["data"] as Map<*, *>)["address_id"]
        app.post("api/address/setDefault", mapOf("address_id" to id), token)
        app.openAddresses()
        app.waitText("李四")
        val texts = app.texts()
        assertTrue(texts.indexOf("李四") < texts.indexOf("张三"))
        // The phone 13900000001 shows with its middle four digits masked.
        assertTrue(app.shows("139****0001"))
        assertTrue(app.shows("上海市 上海市 黄浦区 人民路1号"))
        // The backend keeps insertion order; only the screen puts the default first.
        assertEquals(listOf("张三" to 0, "李四" to 1), app.addresses(token))
    }
}
