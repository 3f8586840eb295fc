package com.leaf.game.edh

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.home.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the app as a user would, from the launcher. Clicks go through the nodes' click actions
 * (injected touches don't reach every root under Robolectric), and waits idle the main looper,
 * since the app posts work there from other threads (debounced clicks, toasts, requests).
 */
class AppDriver(val compose: ComposeTestRule) {
    lateinit var main: ActivityScenario<MainActivity>

    /** Starts SplashAct as the launcher does, follows it to MainActivity after its 1.2 s. */
    fun startFromLauncher(): ActivityScenario<MainActivity> {
        TestBackend.server
        if (!recording) {
            recording = true
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
                appViewModel.toastState.collect { synchronized(toasts) { toasts += it } }
            }
        }
        val splash = ActivityScenario.launch(SplashAct::class.java)
        var next: Intent? = null
        repeat(30) {
            if (next == null) {
                compose.mainClock.advanceTimeBy(100)
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                splash.onActivity { next = shadowOf(it).nextStartedActivity }
            }
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        main = ActivityScenario.launch(next!!)
        return main
    }

    private var recording = false
    private val toasts = mutableListOf<String>()

    /** Whether this toast was shown (each showing counts once); the app clears its text after 1.2 s. */
    fun toasted(text: String) = synchronized(toasts) { toasts.remove(text) }

    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms; on screen: ${texts()}")
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /** Every text on screen, in all windows. */
    fun texts(): List<String> = compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true))
        .fetchSemanticsNodes().flatMap { n -> (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null } ?: emptyList()).map { it.text } }

    fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun waitText(text: String, timeoutMs: Long = 10000) = waitFor(timeoutMs) { shows(text) }

    /** The drawn text layout of the first node holding this text (or a text containing it), if any. */
    fun textLayout(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.let { n ->
            mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.firstOrNull()
        }

    /** Those of these texts whose first node is drawn semibold, as a tab row draws its chosen tab. */
    fun bold(vararg texts: String) = texts.filter { t -> textLayout(t)?.layoutInput?.style?.fontWeight == FontWeight.SemiBold }

    /** Scrolls whichever list holds a node with this text until it shows. */
    fun scrollTo(text: String) = waitFor {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    /** Clicks, then waits out the 250 ms in which composelib's debounce drops a next click. */
    fun tap(node: SemanticsNodeInteraction) {
        node.performSemanticsAction(SemanticsActions.OnClick)
        repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        compose.waitForIdle()
    }

    /** Taps the first node showing exactly this text, once it shows. */
    fun tapText(text: String) {
        waitText(text)
        tap(compose.onAllNodesWithText(text)[0])
    }

    /** Taps the first node whose text starts with this, once it shows. */
    fun tapStartingWith(prefix: String) {
        val starts = SemanticsMatcher("text starts with $prefix") { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text.startsWith(prefix) }
        }
        waitFor { compose.onAllNodes(starts).fetchSemanticsNodes().isNotEmpty() }
        tap(compose.onAllNodes(starts)[0])
    }

    /** Taps 同意 until the consent is stored (a tap inside the click debounce is dropped). */
    fun agreeToPrivacy() = waitFor(10000) {
        if (!appViewModel.isAppPrivacyAgreed.value) runCatching { tapText("同意") }
        appViewModel.isAppPrivacyAgreed.value
    }

    /** Starts from the launcher and agrees to the privacy policy. */
    fun startAgreed(): ActivityScenario<MainActivity> {
        val m = startFromLauncher()
        agreeToPrivacy()
        return m
    }

    /**
     * Signs in with an SMS code as the login screens do (the code read from the backend's inbox),
     * and hands the token to the app through AppViewModel.updateToken, as they do on success.
     */
    fun signIn(phone: String = "13900000001"): String {
        val server = TestBackend.server
        post("api/sms/send", mapOf("phone" to phone, "type" to 1))
        val res = post("api/passport/smsLogin", mapOf("phone" to phone, "code" to server.lastSmsCode(phone)))
        val token = ((res["data"] as Map<*, *>)["token"]).toString()
        main.onActivity { appViewModel.updateToken(token) }
        compose.waitForIdle()
        return token
    }

    /** A call to the backend as the app makes it, for the tests' own setup. */
    fun post(path: String, body: Map<String, Any?>, token: String? = null): Map<*, *> {
        val request = Request.Builder().url(TestBackend.server.baseUrl() + path)
            .apply { if (token != null) header("Authorization", token) }
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), Map::class.java)
        }
    }
}
