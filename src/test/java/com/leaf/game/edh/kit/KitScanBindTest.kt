/*
 * Binds a kit through the camera path. Under native graphics and the ShadowYuvImage shadow,
 * KitScan hands the scan screen's analyzer a frame showing KIT0002's QR code, and the member and
 * notice are then accepted. The test checks the success screen and the kit's status on the
 * backend.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Through the camera: the scan screen's analyzer reads the kit's QR code from a frame → member, notice → 绑定成功. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvImage::class])
class KitScanBindTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun scannedFrameBindsKit() {
        app.startAgreed()
        // The member must exist before the scan so that 女儿 is offered to choose.
        Kits.member(app, app.signIn("13900000911"), "女儿")
        KitScan.bindByScan(app, "KIT0002", "女儿")
        app.waitText("绑定成功")
        app.waitText("KIT0002")
        // Once bound, the backend lists the kit as 待回寄, awaiting send-back.
        assertEquals("待回寄", TestBackend.server.kitStatus("KIT0002"))
    }
}
