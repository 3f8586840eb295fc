/*
 * Tests the 如何使用 tutorial list on a short screen. A small scroll starts the first card's video,
 * and a larger scroll hands play to the second card. Tapping the video shows its controls, 切换全屏
 * opens the full-screen player, the rotate button switches orientation both ways, and back returns
 * to the list. listPlays reads the list's PlayerView and orientation reads the activity, both on
 * the main thread through onActivity.
 */
package com.leaf.game.edh.content

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions.ScrollBy
import androidx.compose.ui.semantics.Role.Companion.Button
import androidx.compose.ui.semantics.SemanticsProperties.Role
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.ui.PlayerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.playerViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 如何使用: the card in view plays its video, scrolling hands play on, full screen rotates and returns. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w320dp-h320dp") // a short screen, so three cards leave room to scroll
class TutorialVideoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * The url the backend serves for the video of card id.
     */
    private fun url(id: Int) = TestBackend.server.baseUrl() + "files/video_$id.mp4"

    /** The video in the list's player, as its PlayerView holds it. */
    private fun listPlays(): String? {
        // Depth-first search for the first PlayerView anywhere under the view, or null when there
        // is none.
        fun find(v: View): PlayerView? = v as? PlayerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: PlayerView? = null
        app.main.onActivity { view = find(it.window.decorView) }
        // Null at any step gives null, so waitFor keeps polling until the player has a media item
        // with a uri.
        return view?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
    }

    /**
     * Scrolls the lazy list that holds the 粪便样本采集演示 card through its semantics ScrollBy action, px
     * pixels on the vertical axis.
     */
    private fun scrollBy(px: Float) = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("粪便样本采集演示")))
        .performSemanticsAction(ScrollBy) { it(0f, px) }

    /**
     * Reads the activity's requested orientation, which the rotate button sets.
     */
    private fun orientation(): Int { var o = 0; app.main.onActivity { o = it.requestedOrientation }; return o }

    @Test
    fun visibleCardPlaysScrollHandsOnAndFullScreenReturns() {
        app.startAgreed()
        app.tapText("如何使用")
        app.waitText("如何扫码绑定套件")
        // A small scroll is enough for the list to pick the card in view, which is the first one.
        scrollBy(10f)
        app.waitFor { listPlays() == url(1) }
        scrollBy(120f) // more than 48dp past the first card's top: the next card
        app.waitFor { listPlays() == url(2) }

        // a tap on a video shows its controls (on the playing card only); 切换全屏 opens the full-screen player
        val video = hasClickAction() and SemanticsMatcher("wide") { it.size.width > 200 } and SemanticsMatcher.keyNotDefined(Text)
        // The video surface is matched as a clickable node wider than 200 px with no text. Every
        // such node is tapped by its semantics id, because only the playing card shows controls
        // and the test does not pick which node that is.
        compose.onAllNodes(video).fetchSemanticsNodes().forEach { n -> app.tap(compose.onNode(SemanticsMatcher("#") { it.id == n.id })) }
        app.tap(compose.onNode(hasContentDescription("切换全屏")))
        // Full screen hides the list's title, and the shared playerViewModel player must still
        // hold the second video.
        app.waitFor { !app.shows("如何使用") && playerViewModel.player.currentMediaItem?.localConfiguration?.uri.toString() == url(2) }

        // The rotate button is the Button-role node beside the 切换全屏 control.
        val rotate = SemanticsMatcher.expectValue(Role, Button) and hasAnySibling(hasContentDescription("切换全屏"))
        // Another tap on the video brings the controls back so the rotate button can be found.
        app.tap(compose.onNode(video))
        app.tap(compose.onNode(rotate))
        // The first tap turns to landscape and the second turns back to portrait.
        app.waitFor { orientation() == SCREEN_ORIENTATION_USER_LANDSCAPE }
        app.tap(compose.onNode(rotate))
        app.waitFor { orientation() == SCREEN_ORIENTATION_USER_PORTRAIT }
        // Back leaves full screen, and the list's title must show again.
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitText("如何使用")
    }
}
