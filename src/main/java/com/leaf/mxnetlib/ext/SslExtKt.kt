/*
 * Configures OkHttp to use a TLS socket factory built on the platform's default X509 trust
 * manager. createSSLSocketFactory falls back to the JVM default factory if building the context
 * throws.
 */
package com.leaf.mxnetlib.ext

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.xSslFactoryCustom() {
    this.sslSocketFactory(createSSLSocketFactory(), defaultTrustManager())
}

private fun defaultTrustManager(): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null key store makes the factory use the system's default trusted certificates.
    factory.init(null as KeyStore?)
    // Throws NoSuchElementException if no X509 manager is present.
    return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
}

fun createSSLSocketFactory(): SSLSocketFactory {
    var ssfFactory: SSLSocketFactory

    try {
        val sc = SSLContext.getInstance("TLS")
        sc.init(null, arrayOf<TrustManager>(defaultTrustManager()), SecureRandom())
        ssfFactory = sc.socketFactory
    } catch (e: Exception) {
        e.printStackTrace()
        ssfFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
    }
    return ssfFactory
}
