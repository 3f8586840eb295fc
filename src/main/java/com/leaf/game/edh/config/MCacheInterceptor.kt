/*
 * Rewrites the Cache-Control header of each OkHttp request by connectivity: online, no-cache makes
 * caches revalidate with the server; offline, a ten-day max-age accepts stored responses up to ten
 * days old.
 */
package com.leaf.game.edh.config

import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.ext.hasNetwork
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class MCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val cacheControl =
            if (ComposeLibApp.instance.hasNetwork()) {
                CacheControl.Builder().noCache().build()
            } else {
                CacheControl
                    .Builder()
                    .maxAge(10, TimeUnit.DAYS)
                    .build()
            }
        // header() replaces any Cache-Control value the request already carried rather than adding
        // a second one.
        request =
            request.newBuilder().header("Cache-Control", cacheControl.toString()).build()
        return chain.proceed(request)
    }
}
