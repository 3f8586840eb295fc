/*
 * Stops the backend before the app starts, so the home feed's first requests fail. The test checks
 * that the network-error toast shows and that no category from the backend appears.
 */
package com.leaf.game.edh.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** With the backend down, the feed shows the app's network error instead of data. */
@RunWith(AndroidJUnit4::class)
class HomeFeedOfflineTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun homeShowsNetworkErrorWhenBackendIsDown() {
        TestBackend.server.stop()
        app.startAgreed()
        app.waitFor { app.toasted("服务端开小差了") }
        // 肠道检测 comes only from the backend's data, so its absence shows that nothing loaded.
        assertFalse(app.shows("肠道检测"))
    }
}
