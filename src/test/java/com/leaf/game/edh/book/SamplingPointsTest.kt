/*
 * Drives the clinic picker end to end. With the phone located and a kit bound, the kit is opened
 * from 我的检测. The 选择医院 screen's map pins and list are then checked against the backend's clinics,
 * and the search field must narrow both.
 */
package com.leaf.game.edh.book

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.kit.Kits
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The clinics near the phone show as pins, the close ones clustered, and in the list nearest first; search by text. */
@RunWith(AndroidJUnit4::class)
class SamplingPointsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun clinicsShowAsPinsAndListAndAreSearched() {
        Clinics.locateInBeijing()
        app.startAgreed()
        val token = app.signIn("13900001001")
        Kits.bind(app, token, "KIT0007", Kits.member(app, token, "儿子"))
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0007")
        app.waitText("选择医院")
        // Expected pins in the shape Clinics.pins gives: names sorted inside each pin, pins sorted
        // by first name. The two close clinics of each city share one pin.
        val pins = listOf(listOf("上海徐汇采样点", "上海浦东采样中心"), listOf("北京朝阳检测服务中心", "北京海淀采样点"), listOf("广州天河采样点"))
        // All five clinics must be on the map before comparing, because markers arrive after the
        // screen itself.
        app.waitFor { Clinics.pins(app).flatten().size == 5 }
        assertEquals(pins, Clinics.pins(app))
        // The nearest clinic's list line: its distance from the located phone, then its address.
        app.waitText("5.16km| 北京市朝阳区建国路88号")
        // The only text field is the search box, and replacing its text with 上海 filters the pins
        // and the list together.
        compose.onNode(hasSetTextAction()).performTextReplacement("上海")
        app.waitFor { Clinics.pins(app) == listOf(listOf("上海徐汇采样点", "上海浦东采样中心")) }
        assertFalse(app.shows("北京朝阳检测服务中心"))
        // The list now holds only 上海 addresses, matched by the 'km| 上海市' form the distance line
        // takes.
        assertTrue(app.texts().any { it.contains("km| 上海市") })
    }
}
