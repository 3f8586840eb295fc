/*
 * Follows the privacy sheet from a fresh start, through agreement, to a second launch in the same
 * process.
 */
package com.leaf.game.edh

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Privacy consent at start: asked until agreed, then stored. */
@RunWith(AndroidJUnit4::class)
class PrivacyConsentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun privacyConsentIsAskedUntilAgreedAndThenStored() {
        app.startFromLauncher()
        app.waitText("应用隐私政策")
        // Before any tap, the view model reports no consent.
        assertFalse(appViewModel.isAppPrivacyAgreed.value)
        app.agreeToPrivacy()
        // The sheet itself must close after agreeing, not only the flag.
        app.waitFor { !app.shows("应用隐私政策") }
        assertTrue(appViewModel.isAppPrivacyAgreed.value)

        // The next start does not ask again.
        app.startFromLauncher()
        // The second launch reuses the first launch's server and toast recorder. Idling once gives
        // the sheet its chance to appear.
        compose.waitForIdle()
        assertFalse(app.shows("应用隐私政策"))
    }
}
