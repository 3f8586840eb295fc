/*
 * Closed set of three connection states: disconnected, mobile or wifi.
 */
package com.leaf.game.edh.data.base

sealed class NetworkStatus {
    object disconnected : NetworkStatus()
    object mobile : NetworkStatus()
    object wifi : NetworkStatus()
}
