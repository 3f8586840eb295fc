/*
 * Reschedules a booked kit from its booking screen. It checks both the toast and the time the
 * backend stored.
 */
package com.leaf.game.edh.book

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A booked kit in 我的检测 opens its booking code; 修改预约时间 → another date and time → 修改成功. */
@RunWith(AndroidJUnit4::class)
class ChangeBookTimeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun changeTheBookedTime() {
        app.startAgreed()
        val token = app.signIn("13900001003")
        Clinics.booked(app, token, "KIT0009")
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0009")
        app.waitText("预约成功")
        app.tapText("修改预约时间")
        // The same day label the picker shows is expected back in book_time below.
        app.tapText(Clinics.day(3))
        app.tapText("15:00-16:00")
        app.tapText("立即预约")
        // Polled rather than asserted at once, because the toast appears only after the change
        // request returns.
        app.waitFor { app.toasted("修改成功") }
        assertEquals(Clinics.day(3) + " 15:00-16:00", Clinics.booking(app, token, "KIT0009")!!["book_time"])
    }
}
