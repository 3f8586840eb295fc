/*
 * Checks the two-press exit on the home screen. The first back press only shows the exit toast.
 * The second, sent at once and so well inside the 2 s window, moves the task back.
 */
package com.leaf.game.edh

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Back on home warns first, a second press within 2 s moves the task back. */
@RunWith(AndroidJUnit4::class)
class BackExitTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun backOnHomeWarnsThenLeaves() {
        val main = app.startFromLauncher()
        app.agreeToPrivacy()
        // Back presses go through the dispatcher on the main thread, as the system back key does.
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(app.toasted("再按一次退出程序"))
        main.onActivity {
            // Robolectric's shadow records moveTaskToBack, so the first press must have left it
            // unset.
            assertFalse(shadowOf(it).isTaskMovedToBack)
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(shadowOf(it).isTaskMovedToBack)
        }
    }
}
