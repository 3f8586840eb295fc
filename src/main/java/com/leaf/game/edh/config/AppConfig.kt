/*
 * Holds settings and a network listener. Each value is read once, when the object is first
 * touched, so a system property set after that has no effect. The listener maps connectivity
 * events onto appViewModel.networkStatus.
 */
package com.leaf.game.edh.config

import com.blankj.utilcode.util.NetworkUtils
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.base.NetworkStatus

/**
 * The app's switches and third-party ids. Each is a setting read from a system property (-Dedh.<name>=…),
 * with a plain placeholder default; no real key is kept here.
 */
object AppConfig {
    /**
     * A missing property gives the default. Any text other than "true" (case ignored) gives false,
     * as String.toBoolean does.
     */
    private fun flag(name: String, default: Boolean) = System.getProperty("edh.$name")?.toBoolean() ?: default

    val isDebug: Boolean = flag("isDebug", false)
    val isShowPay: Boolean = flag("isShowPay", true)
    /** True only while drawn by a layout preview, where timed start-up calls are skipped. */
    val isPreview: Boolean = flag("isPreview", false)
    val hideWechatLogin: Boolean = flag("hideWechatLogin", false)
    val hideBookSampling: Boolean = flag("hideBookSampling", false)

    /** WeChat open-platform app id (login, pay). */
    val wxAppId: String = System.getProperty("edh.wxAppId", "wx_placeholder_app_id")
    /** Customer service (chat) app key. */
    val mqAppKey: String = System.getProperty("edh.mqAppKey", "mq_placeholder_app_key")

    /** Keeps appViewModel.networkStatus in step with the connection. */
    val networkOnChangeListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            appViewModel.networkStatus.value = NetworkStatus.disconnected
        }

        // Only NETWORK_WIFI maps to wifi. Every other type, including a null type, counts as
        // mobile.
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            appViewModel.networkStatus.value =
                if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) NetworkStatus.wifi else NetworkStatus.mobile
        }
    }
}
