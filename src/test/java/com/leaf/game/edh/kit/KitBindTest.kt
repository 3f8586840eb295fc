package com.leaf.game.edh.kit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.HomeScreenQrScanAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J20: scan a kit's QR code, choose a member, accept the safety notice → 绑定成功 with member and kit number. */
@RunWith(AndroidJUnit4::class)
class KitBindTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun scanChooseMemberAcceptBinds() {
        app.startAgreed()
        val token = app.signIn("13900000901")
        app.post("api/user.member/add", mapOf("name" to "小明", "relation" to "儿子", "gender" to 1, "age" to 8), token)
        app.main.onActivity { HomeScreenQrScanAction() }
        app.waitText("扫码绑定套件")
        // No camera under Robolectric (CameraX has no device implementation): the scanned text is
        // handed over as ScanCameraView's result callback in QrScanPrimaryView does.
        app.main.onActivity { appViewModel.currentQrText.value = "KIT0001" }
        app.tapText("儿子")
        app.tapText("下一步")
        app.tapText("同意")
        app.waitText("绑定成功")
        app.waitText("KIT0001"); app.waitText("儿子")
        assertEquals("待回寄", TestBackend.server.kitStatus("KIT0001"))
    }
}
