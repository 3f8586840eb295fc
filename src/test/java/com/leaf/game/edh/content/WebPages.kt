/*
 * Gives every WebView under the activity's decor view, dialogs' views included only as far as they
 * hang under that root. The main looper is first run 400 ms ahead, past the 300 ms wait, so a
 * delayed load has already happened.
 */
package com.leaf.game.edh.content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.leaf.game.edh.AppDriver
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The web views on the activity's screen, popups included, once MyWebView's 300 ms wait has run. */
fun AppDriver.webViews(): List<WebView> {
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    var root: View? = null
    // The decor view leaves onActivity through root, which the !! below relies on.
    main.onActivity { root = it.window.decorView }
    return webViewsIn(root!!)
}

/**
 * Depth first: a WebView is returned itself, a ViewGroup yields its children's web views, and any
 * other view yields nothing.
 */
private fun webViewsIn(v: View): List<WebView> = when (v) {
    is WebView -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { webViewsIn(v.getChildAt(it)) }
    else -> emptyList()
}
