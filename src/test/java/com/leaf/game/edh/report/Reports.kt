/*
 * Holds the report setup shared by the report tests. finished adds a member, binds a kit and has
 * the backend finish it. toasts collects every later toast into a copy-on-write list, on an
 * unconfined scope that is never cancelled, so tests can read it while it grows. The wait helpers
 * advance the main looper's clock while waiting, and settle is to be called between taps that the
 * click debounce could swallow.
 */
package com.leaf.game.edh.report

import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.kit.Kits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The tests' own setup for reports: a member whose kit the lab finished; opening the 报告 tab. */
object Reports {
    /** Adds a member, binds the kit to it and finishes it; returns (member id, report id). */
    fun finished(app: AppDriver, token: String, relation: String, kitNo: String): Pair<Long, Long> {
        val member = Kits.member(app, token, relation)
        Kits.bind(app, token, kitNo, member)
        // finishKit returns the report id.
        return member to TestBackend.server.finishKit(kitNo)
    }

    /** Every toast text from now on. */
    fun toasts(): List<String> = java.util.concurrent.CopyOnWriteArrayList<String>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { appViewModel.toastState.collect { list += it } }
    }

    /** Taps 报告 and waits for the member chips, which load after a delay on the main looper. */
    fun openTab(app: AppDriver, chip: String) {
        app.tapText("报告")
        // 50 rounds of idling plus a 30 ms sleep, at least 1.5 s of real time.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(30) } // the relation icons arrive
        waitShown(app, chip)
    }

    /** Waits for a text while letting the main looper's clock run (delays, layout of lazy rows). */
    fun waitShown(app: AppDriver, text: String) =
        app.waitFor(8000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); app.shows(text) }

    /** Once the latest report's counts show, taps it to open its detail. */
    fun openLatest(app: AppDriver) {
        // Counts appear once the latest report has loaded.
        app.waitFor { app.texts().any { it.contains("项异常｜") } }
        app.tapText("最新检测")
        app.waitText("报告详情")
    }

    /** Lets composelib's click debounce settle before a next tap. */
    fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
}
