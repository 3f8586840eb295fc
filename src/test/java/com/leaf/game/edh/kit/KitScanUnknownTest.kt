/*
 * Scans a QR code holding a kit number the backend does not know, through the same camera path as
 * a real bind. The test expects the backend's refusal toast and checks that the backend keeps no
 * status for that number.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A scanned code that is no kit number gets the backend's refusal, and nothing is bound. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvImage::class])
class KitScanUnknownTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun unknownKitRefused() {
        app.startAgreed()
        Kits.member(app, app.signIn("13900000912"), "儿子")
        // The whole scan-and-accept sequence runs, so the refusal comes from the bind request and
        // not from the scan.
        KitScan.bindByScan(app, "KIT9999", "儿子")
        app.waitFor { app.toasted("套件编号无效") }
        // A null status shows that no kit record was made for the number.
        assertNull(TestBackend.server.kitStatus("KIT9999"))
    }
}
