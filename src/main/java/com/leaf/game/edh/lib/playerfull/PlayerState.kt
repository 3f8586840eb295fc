/*
 * Holds an immutable snapshot of the player's status, with defaults for an idle player that has no
 * video.
 */
package com.leaf.game.edh.lib.playerfull

import android.content.pm.ActivityInfo
import com.leaf.game.edh.data.other.VideoBean

data class PlayerState(
    val isPlaying: Boolean = false,
    val currentVideoItem: VideoBean? = null,
    val resizeMode: Int = 0,
    val orientation: Int = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
    val duration: Long = 0L
)
