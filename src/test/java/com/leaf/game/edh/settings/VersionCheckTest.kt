/*
 * Checks 检查更新 against the version that TestBackend.server offers. At 1.0.0 the app only toasts
 * that it is up to date. After releaseVersion raises the offer, the app shows a dialog whose
 * tv_msg reads 发现新版本.
 */
package com.leaf.game.edh.settings

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.R
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** 检查更新: the same version says so; a newer one on the backend (one more part too) shows the update dialog. */
@RunWith(AndroidJUnit4::class)
class VersionCheckTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Looks through every dialog Robolectric has recorded, and counts only one that is still
     * showing with exactly that message.
     */
    private fun updateOffered() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.tv_msg)?.text?.toString() == "发现新版本" }

    @Test
    fun checkUpdateSaysLatestThenOffersTheNewerVersion() {
        app.startAgreed()
        app.openSettings()
        // Waits until 设置 shows the installed version, so the first check compares equal versions.
        app.waitText("v1.0.0")
        app.tapText("检查更新")
        app.waitFor { app.toasted("当前已是最新版本") }

        TestBackend.server.releaseVersion("1.0.1")
        app.tapText("检查更新")
        app.waitFor { updateOffered() }
    }

    @Test
    fun aReleaseThatAddsAPartIsNewer() {
        TestBackend.server.releaseVersion("1.0.0.1")
        try {
            app.startAgreed()
            app.openSettings()
            app.tapText("检查更新")
            app.waitFor { updateOffered() }
        } finally {
            // Runs whatever the outcome, and puts back the 1.0.0 the shared server starts with.
            TestBackend.server.releaseVersion("1.0.0")
        }
    }
}
