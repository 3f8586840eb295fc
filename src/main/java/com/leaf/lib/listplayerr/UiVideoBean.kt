/*
 * Holds one list video's data; PlayerEventListener sets minutes once playback is ready.
 */
package com.leaf.lib.listplayerr

data class UiVideoBean(
    val description: String = "",
    val url: String = "",
    var subtitle: String = "",
    val thumb: String = "",
    var title: String = "",
    val width: Int = 320,
    val height: Int = 240,
    var minutes: Int = 0,
    var duration: Long = 0L
)
