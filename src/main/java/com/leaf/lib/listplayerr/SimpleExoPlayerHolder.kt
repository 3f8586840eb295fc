/*
 * Lazily builds one ExoPlayer and gives the same instance to every caller, so only the context
 * from the first call is used. The player buffers up to 50 seconds and starts after 250 ms of
 * media, or 500 ms after a rebuffer. It crops video to fill the view and does not repeat.
 */
package com.leaf.lib.listplayerr

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer

internal object SimpleExoPlayerHolder {

    private var exoplayer: ExoPlayer? = null
    fun get(context: Context): ExoPlayer {
        if (exoplayer == null) exoplayer = createExoPlayer(context)
        return exoplayer!!
    }

    private fun createExoPlayer(context: Context): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(50000, 50000, 250, 500)
                    .build()
            )
            .build().apply {
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                repeatMode = Player.REPEAT_MODE_OFF
            }
    }
}
