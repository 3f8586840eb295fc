/*
 * Checks that a home banner with a web link opens its url in the help web view. Matchers pick out
 * the horizontal pager and its clickable pages. The test scrolls the pager to one banner, taps it
 * and watches the web views' last loaded url. It retries because the pager can turn between the
 * scroll and the tap.
 */
package com.leaf.game.edh.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A home banner with a web link opens that page in the help web view. */
@RunWith(AndroidJUnit4::class)
class BannerWebLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Requiring a horizontal scroll range keeps vertical lists that also scroll to an index from
     * matching as the pager.
     */
    private val horizontal = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    /**
     * The pager is the horizontally scrolling node with scroll-to-index that holds something
     * clickable.
     */
    private val pager = hasScrollToIndexAction() and horizontal and hasAnyDescendant(hasClickAction())
    /**
     * A page is any clickable node inside the pager, so index 0 is the first such node found.
     */
    private val page = hasClickAction() and hasAnyAncestor(pager)

    @Test
    fun webBannerOpensInHelpWebView() {
        app.startAgreed()
        val url = TestBackend.server.baseUrl() + "files/guide.html"
        // A lambda, so every waitFor poll looks at the web views afresh.
        val opened = { app.webViews().any { shadowOf(it).lastLoadedUrl == url } }
        // the banner turns a page every 3 s, so a tap may land on another banner: then back and again
        for (attempt in 1..5) {
            // Waits until the pager has composed clickable pages before scrolling it.
            app.waitFor { compose.onAllNodes(page).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(pager).performScrollToIndex(Int.MAX_VALUE / 2 + 2) // the third banner
            app.tap(compose.onAllNodes(page)[0])
            // A 3000 wait that throws counts as a miss, and a success ends the test at once.
            if (runCatching { app.waitFor(3000, opened) }.isSuccess) return
            // Back leaves whatever screen the wrong banner opened, so the next attempt starts from
            // home.
            app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
        // After five misses, this last check with a wait of 1 makes waitFor throw its failure
        // instead of letting the test pass.
        app.waitFor(1, opened)
    }
}
