/*
 * Answers connectivity questions from the active network's capabilities. Both public checks share
 * one lookup, which yields null when there is no active network, and a null reads as false.
 */
package com.leaf.game.edh.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * A missing connectivity service and no active network both return null instead of throwing.
 */
private fun Context.activeCapabilities(): NetworkCapabilities? {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
    return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
}

/**
 * True when the active network can reach the internet.
 */
fun Context.isNetworkAvailable(): Boolean =
    activeCapabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

/**
 * True when the active network is Wi-Fi.
 */
fun Context.isWifi(): Boolean =
    activeCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
