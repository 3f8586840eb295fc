/*
 * Copies the ExoPlayer's position into currentTimeState every 500 ms. It leaves that state
 * untouched while isSeekInProgressState is true. poll never returns on its own and ends only when
 * its coroutine is cancelled, which each delay call observes.
 */
package com.leaf.lib.listplayerr

import android.util.Log

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.delay

/*
 * <p>文件描述：定时拉取当前播放时间</p>
 */
internal class PlayerPositionPoller(
    private val exoPlayer: ExoPlayer,
    private val isSeekInProgressState: MutableState<Boolean>,
    private val currentTimeState: MutableLongState,
) {
    suspend fun poll() {
        delay(500)
        while (true) {
            if (isSeekInProgressState.value.not()) {
                currentTimeState.longValue = exoPlayer.currentPosition
                Log.d("PlayerScreen", "timer running ${currentTimeState.longValue}")
            }
            delay(500)
        }
    }
}
