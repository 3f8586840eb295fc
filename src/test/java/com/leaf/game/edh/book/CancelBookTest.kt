/*
 * Books two kits, then cancels one from its booking screen. It checks that only that booking is
 * gone and that the app returns home.
 */
package com.leaf.game.edh.book

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 取消预约 on the booking code cancels that kit's booking (its slot is free again), not the other kit's, and goes home. */
@RunWith(AndroidJUnit4::class)
class CancelBookTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun cancelTheBookingGoesHome() {
        app.startAgreed()
        val token = app.signIn("13900001004")
        Clinics.booked(app, token, "KIT0007")
        Clinics.booked(app, token, "KIT0008")
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0008")
        app.waitText("预约成功")
        app.tapText("取消预约")
        // A home-screen label; its line break is part of the text.
        app.waitText("查询\n样本状态")
        // null means the backend has no booking left for KIT0008.
        assertNull(Clinics.booking(app, token, "KIT0008"))
        // KIT0007 keeps the time Clinics.booked gave it.
        assertEquals(Clinics.day(1) + " 09:00-10:00", Clinics.booking(app, token, "KIT0007")!!["book_time"])
    }
}
