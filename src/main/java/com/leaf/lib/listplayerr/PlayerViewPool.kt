/*
 * Recycles PlayerView instances so list items can reuse them instead of building new ones. get
 * takes a pooled view or creates one without controls that fills its frame. release hands a view
 * back to the pool, which holds at most two.
 */
package com.leaf.lib.listplayerr

import android.content.Context
import androidx.core.util.Pools
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

object PlayerViewPool {
    private val playerViewPool = Pools.SimplePool<PlayerView>(2)

    var currentPlayerView: PlayerView? = null

    fun get(context: Context): PlayerView {
        return playerViewPool.acquire() ?: createPlayerView(context)
    }

    fun release(player: PlayerView) {
        playerViewPool.release(player)
    }

    private fun createPlayerView(context: Context): PlayerView {
        return PlayerView(context).apply {
            this.useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }
}
