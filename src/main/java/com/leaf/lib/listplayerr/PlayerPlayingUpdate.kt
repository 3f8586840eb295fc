/*
 * Suspend callback applied to each PlayerState update. It mirrors isPlaying into the shared state
 * and into onPlayingChange. It sets startHandleState once playback runs but never clears it. It
 * fills durationState from the current video item only while the value is still 0, so the first
 * known duration is kept.
 */
package com.leaf.lib.listplayerr

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.lib.playerfull.PlayerState

/*
 * <p>文件描述：播放器播放状态变化监听回调</p>
 */
internal class PlayerPlayingUpdate(
    private val onPlayingChange: (Boolean) -> Unit,
    private val isPlayingState: MutableState<Boolean>,
    private val startHandleState: MutableState<Boolean>,
    private val durationState: MutableLongState,
) : suspend (PlayerState) -> Unit {
    override suspend fun invoke(targetState: PlayerState) {
        isPlayingState.value = targetState.isPlaying
        onPlayingChange(targetState.isPlaying)
        if (targetState.isPlaying) {
            startHandleState.value = true
        }
        if (durationState.longValue == 0L) {
            targetState.currentVideoItem?.let {
                durationState.longValue = it.duration
            }
        }
    }
}
