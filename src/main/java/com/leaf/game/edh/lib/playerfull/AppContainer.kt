/*
 * Gives PlayerViewModel a player that outlives any single screen.
 */
package com.leaf.game.edh.lib.playerfull

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * App-wide holder of what the video screens share: one player, built on first use.
 */
class AppContainer(context: Context) {
    /**
     * The application context keeps the long-lived player from holding an Activity; the given
     * context is the fallback when it is null.
     */
    private val appContext = context.applicationContext ?: context

    val player: Player by lazy { ExoPlayer.Builder(appContext).build() }
}
