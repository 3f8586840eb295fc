/*
 * Books a sampling visit from 我的检测 for a kit bound to the member 女儿. It then checks the booking on
 * the backend and the success screen's details. It also checks that the control beside the address
 * puts the address on the clipboard.
 */
package com.leaf.game.edh.book

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.kit.Kits
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A bound kit in 我的检测 → the clinics → search one → date and time → the kit → 预约成功 with the code, the clinic, the member and the kit; copy its address. */
@RunWith(AndroidJUnit4::class)
class BookClinicTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun bookAClinicAndCopyItsAddress() {
        // Called before startAgreed, so it is in place when the app first starts.
        Clinics.locateInBeijing()
        app.startAgreed()
        // Each booking test signs in with its own phone. The server is shared by the whole run and
        // keeps earlier tests' kits and bookings.
        val token = app.signIn("13900001002")
        Kits.bind(app, token, "KIT0008", Kits.member(app, token, "女儿"))
        // OpenMyDetectAction runs on the main thread through onActivity.
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0008")
        // The clinic screen has one text field, which takes the search term.
        compose.onNode(hasSetTextAction()).performTextReplacement("海淀")
        app.tapText("北京海淀采样点")
        app.waitText("李医生")
        app.tapText("立即预约采样")
        app.tapText(Clinics.day(2))
        app.tapText("14:00-15:00")
        app.tapText("立即预约")
        // After the time is picked, the kit is chosen again and bound, which completes the
        // booking.
        app.tapText("样本编码：KIT0008")
        app.tapText("立即绑定样本")
        app.waitText("预约成功")
        val booking = Clinics.booking(app, token, "KIT0008")!!
        // The stored time is the date label the picker showed, followed by the slot.
        assertEquals(Clinics.day(2) + " 14:00-15:00", booking["book_time"])
        val code = booking["verify_code"].toString()
        // Each character of the verify code must show as its own text.
        app.waitFor { code.all { app.shows(it.toString()) } }
        val address = "北京市海淀区中关村大街27号"
        listOf(address, "李医生", "010-62000002", "女儿", "KIT0008").forEach { app.waitText(it) }
        // The clickable sibling of the address text is the copy control.
        app.tap(compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(address)))[0])
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Robolectric's clipboard service keeps the copied clip, so it can be read back here.
        assertEquals(address, clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
