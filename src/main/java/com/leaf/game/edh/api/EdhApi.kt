/*
 * Holds one lazily built Retrofit for the whole app. The first access picks the base URL, adds the
 * app's interceptors to the OkHttp builder and registers the shared gson converter. Every later
 * access returns the same instance.
 */
package com.leaf.game.edh.api

import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.MCacheInterceptor
import com.leaf.mxnetlib.api.RetrofitSingleton
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit, built once on first access. The base URL is the system property
 * "edh.base.url" when set, otherwise RetrofitSingleton.BASE_URL. Every request carries the app's
 * token (appViewModel.token) in the Authorization header; bodies go through [gson].
 */
object EdhApi {
    const val baseUrlKey = "edh.base.url"

    val retrofit: Retrofit by lazy {
        // An unset or blank property falls back to the default base URL.
        val url = System.getProperty(baseUrlKey)?.takeIf { it.isNotBlank() } ?: RetrofitSingleton.BASE_URL
        // Interceptors run in the order they are added: the token header first, then
        // MCacheInterceptor. The token is read on every request, so a new token applies without
        // rebuilding Retrofit.
        RetrofitSingleton.instance.xInitOkHttp(
            url = url,
            ctx = ComposeLibApp.context.get(),
            interBuild = { builder ->
                builder.addInterceptor(Interceptor { chain ->
                    val request = chain.request().newBuilder()
                        .header("Authorization", appViewModel.token.value)
                        .build()
                    chain.proceed(request)
                })
                builder.addInterceptor(MCacheInterceptor())
            },
            retrofitConfig = { it.addConverterFactory(GsonConverterFactory.create(gson)) }
        )!!
    }
}
