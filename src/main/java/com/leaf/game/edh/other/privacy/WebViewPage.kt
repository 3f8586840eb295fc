/*
 * Shows server pages inside the app. makeLongUrl joins the base URL and the path with exactly one
 * slash, so a base ending in "/" and a path starting with "/" still join correctly, and
 * WebViewPage loads the result.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.leaf.game.edh.api.EdhApi
import com.leaf.game.edh.databinding.ViewWebBinding

/**
 * Full URL of a page the server serves at [path], on the same host as the API.
 */
fun makeLongUrl(path: String): String = EdhApi.retrofit.baseUrl().toString().trimEnd('/') + "/" + path.trimStart('/')

/**
 * Web view that loads [url] into the space [modifier] gives it.
 */
@Composable
fun WebViewPage(url: String, modifier: Modifier = Modifier) {
    AndroidViewBinding(factory = ViewWebBinding::inflate, modifier = modifier) {
        root.loadUrl(url)
    }
}
