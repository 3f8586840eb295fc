/*
 * Closes the privacy sheet with back instead of agreeing. It then checks that neither the view
 * model nor the stored preference holds consent, and that a second launch shows the sheet again.
 */
package com.leaf.game.edh

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.base.AppViewModel
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Dismissing the privacy sheet without agreeing stores nothing; the next start asks again. */
@RunWith(AndroidJUnit4::class)
class PrivacyDismissTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun dismissedPrivacySheetIsAskedAgainOnNextStart() {
        val main = app.startFromLauncher()
        app.waitText("应用隐私政策")
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitFor { !app.shows("应用隐私政策") }
        assertFalse(appViewModel.isAppPrivacyAgreed.value)
        // Reads the stored flag with false as the default, so both a missing key and a stored
        // false pass.
        assertFalse(com.leaf.mxbaselib.util.SharePrefUtil.getBoolean(
            ApplicationProvider.getApplicationContext(), AppViewModel.Constants.appPrivacyKeyAgreed, false))

        // The sheet must come back on the next launch, because nothing was kept.
        app.startFromLauncher()
        app.waitText("应用隐私政策")
    }
}
