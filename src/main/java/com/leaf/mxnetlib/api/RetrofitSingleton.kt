/*
 * Builds one shared OkHttp client and Retrofit instance and exposes order and payment calls
 * through the ApiInterface created from them. xInitOkHttp must run first with a non-empty base
 * URL: it builds the client, then initRetrofit stores the Retrofit and service in companion fields
 * that pay, buy, aliPay, apiService, createService and httpClient all read, and until then those
 * members throw. Because the fields live in the companion, a later xInitOkHttp call replaces them
 * for every caller.
 */
package com.leaf.mxnetlib.api

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.leaf.mxbaselib.util.CommonUtils
import com.leaf.mxnetlib.bean.AliPayReq
import com.leaf.mxnetlib.bean.AliPayRes
import com.leaf.mxnetlib.bean.OrderBuy
import com.leaf.mxnetlib.bean.OrderBuyReq
import com.leaf.mxnetlib.bean.OrderPayRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.Path

/**
 * The private constructor means the holder object creates the single instance the first time
 * instance is read.
 */
class RetrofitSingleton private constructor() {
    private object RetrofitSingleHolder {
        val instance = RetrofitSingleton()
    }

    init {
        xInit()
    }

    fun pay(@Path("orderNum") orderNum: String?): Observable<OrderPayRes> {
        return sApiService!!.pay(orderNum)
    }

    fun buy(@Field("goodsId") goodsId: String?): Observable<OrderBuy> {
        // The request always carries 1 alongside the goods id, and a null goodsId throws before
        // any request is made.
        val orderBuyReq = OrderBuyReq(1, goodsId!!)
        return sApiService!!.buy(orderBuyReq)
    }

    fun aliPay(orderNum: String?): Observable<AliPayRes> {
        val aliPayReq = AliPayReq(orderNum!!)
        return sApiService!!.aliPay(aliPayReq)
    }

    /**
     * Throws a NullPointerException with a message instead of returning null when xInitOkHttp has
     * not produced a service.
     */
    val apiService: ApiInterface
        get() = if (null != sApiService) {
            sApiService
        } else {
            throw NullPointerException("RetrofitSingleton found null sApiService")
        }!!

    fun <S : Any?> createService(serviceClass: Class<S>?): S {
        return sRetrofit!!.create(serviceClass)
    }

    @Throws(InterruptedException::class)
    fun clearLogin(context: Context?) {
        UserTokenInfo.sharedInstance().clearLogin(context!!)
    }

    /**
     * Steps run in order: interceptors, timeouts, build, postClientConfig, store, then
     * initRetrofit. It returns null when url is null or empty, and then no service is set.
     */
    fun xInitOkHttp(
        url: String? = BASE_URL, ctx: Context? = null, interBuild: ((OkHttpClient.Builder) -> Unit)? = null,
        postClientConfig: (OkHttpClient) -> Unit = {},
        retrofitConfig: (Retrofit.Builder) -> Retrofit.Builder = { it },
    ): Retrofit? {
        val builder = OkHttpClient.Builder()

        // adds the debug and auth headers to every request
        val mAuthorizationInterceptor = Interceptor { chain ->
            val url1 = chain.request()
                .newBuilder().addHeader("debug", "true")
                .addHeader("Authorization", UserTokenInfo.sharedInstance().currentToken())
                .build()
            chain.proceed(url1)
        }
        // Passing interBuild replaces the default header interceptor entirely, so the caller must
        // add its own Authorization header. The default interceptor reads the token on every
        // request, so a token changed after init is still sent.
        if (interBuild != null) {
            interBuild(builder)
        } else {
            builder.addInterceptor(mAuthorizationInterceptor)
        }
        //use okhttp logging inter
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.e("OkHttp", "====Message:$message") })
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Full body logging is added only when a context is given and the app is a debug build.
        if (null != ctx && CommonUtils.isApkInDebug(ctx)) {
            builder.addInterceptor(logging)
        }

        builder.connectTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        //错误重连
        builder.retryOnConnectionFailure(true)
        val client = builder.build()
        // postClientConfig sees the built client before it is stored, and _httpClient is set even
        // if initRetrofit then returns null.
        postClientConfig(client)
        _httpClient = client

        return initRetrofit(url, retrofitConfig, client)
    }

    //retrofit
    private fun initRetrofit(
        baseUrl: String? = null,
        retrofitConfig: (Retrofit.Builder) -> Retrofit.Builder = { it },
        client: OkHttpClient?,
    ): Retrofit? {
        // Both a client and a non-empty baseUrl are required; otherwise the earlier sRetrofit and
        // sApiService stay as they were.
        if (null != client && !TextUtils.isEmpty(baseUrl)) {
            val retrofit = Retrofit.Builder().baseUrl(baseUrl!!).client(client)
            sRetrofit = retrofitConfig(retrofit).build()
            sApiService = sRetrofit!!.create(ApiInterface::class.java)
            return sRetrofit
        }
        return null
    }

    private var _httpClient: OkHttpClient? = null
    val httpClient: OkHttpClient
        get() {
            // Both fields are needed, so a client built with an empty URL still makes this throw.
            return if (null != sRetrofit && null != _httpClient) {
                _httpClient!!
            } else {
                throw RuntimeException("Please Call xInit")
            }
        }

    private fun xInit() {
    }

    companion object {

        private var sRetrofit: Retrofit? = null
        private var sApiService: ApiInterface? = null


        var BASE_URL = "http://api.example:8888/"

        /**
         * Installs a global RxJava error handler so errors that cannot be delivered are printed
         * rather than passed to the thread's uncaught-exception handler.
         */
        fun appInit() {
            RxJavaPlugins.setErrorHandler { throwable ->
                throwable?.printStackTrace()
            }
        }

        @JvmStatic
        val instance: RetrofitSingleton
            get() = RetrofitSingleHolder.instance

        fun disposeFailureInfo(t: Throwable) {
            if (t.toString().contains("GaiException")) {
            } else if (t.toString().contains("SocketTimeoutException")) {
            } else if (t.toString().contains("UnknownHostException")) {
            } else if (t.toString().contains("API")) {
                t.message
            }
        }
    }
}
