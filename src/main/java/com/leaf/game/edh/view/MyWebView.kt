/*
 * Compose wrappers that host a WebView inflated from a view binding. MyWebView keeps the inflated
 * WebView in remembered state, loads its HTML string after a short delay whenever content changes,
 * and destroys the view when it leaves composition. MyWebHtmlView loads a URL directly instead.
 */
package com.leaf.game.edh.view

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.databinding.ViewWebBinding
import com.leaf.game.edh.ext.htmlBodyWrap
import kotlinx.coroutines.delay

@Composable
fun MyWebView(
    content: String? = null, onModifier: (Modifier) -> Modifier = { it },
    isBodyWrap: Boolean = false,
    isBackgroundTransparent: Boolean = false
) {

    val webView = remember { mutableStateOf<WebView?>(null) }

    // Keyed on content, so a new string cancels any pending load and starts again. The 300 ms
    // delay gives the binding update block time to store the WebView; if it is still null, the
    // load is skipped.
    LaunchedEffect(content) {
        delay(300)
        content?.let {
            // The base URL is null. When isBodyWrap is true, the string goes through htmlBodyWrap
            // first.
            webView.value?.loadDataWithBaseURL(
                null, if (isBodyWrap) it.htmlBodyWrap() else it, "text/html", "utf-8", null
            )
        }
    }

    AndroidViewBinding(
        factory = ViewWebBinding::inflate, modifier = onModifier(mdf.fillMaxWidth())
    ) {
        if (isBackgroundTransparent) root.setBackgroundColor(Color.TRANSPARENT)
        // This runs on every update, and storing root here is how the effects reach the WebView.
        webView.value = root
    }

    DisposableEffect(Unit) {
        onDispose {
            webView.value?.destroy()
            // Clearing the state keeps a pending load from touching the destroyed view.
            webView.value = null
        }
    }
}

@Composable
fun MyWebHtmlView(url: String? = null) {
    AndroidViewBinding(
        factory = ViewWebBinding::inflate
    ) {
        url?.let {
            // This runs in the update block, so the URL is loaded again on each recomposition that
            // has a non-null url.
            root.loadUrl(it)
        }
    }
}
