/*
 * Copies the player's playback position into Compose state so that the on-screen time follows
 * playback.
 */
package com.leaf.game.edh.lib.playerfull

import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.delay

// Polls the player position every 500 ms while no seek is in progress.
internal suspend fun bottomControlsTimer(
    player: Player,
    seekInProgress: MutableState<Boolean>,
    currentTime: MutableLongState,
) {
    delay(500)
    // This loop never exits by itself; it ends only when the calling coroutine is cancelled, which
    // is checked at each delay.
    while (true) {
        // Skipping while seeking keeps a dragged position from being overwritten.
        if (!seekInProgress.value) {
            currentTime.longValue = player.currentPosition
            Log.d("PlayerScreen", "timer running ${currentTime.longValue}")
        }
        delay(500)
    }
}
