/*
 * Disposal step for the player effect. If a PlayerView is held, it is detached from any ViewGroup
 * parent and handed to PlayerViewPool.release. Then the ExoPlayer is stopped and the view
 * reference is cleared. The three Boolean flags are reset to false in every case, even when no
 * view was held.
 */
package com.leaf.lib.listplayerr

import android.view.ViewGroup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/*
 * <p>文件描述：离开或销毁播放控件</p>
 */
internal class PlayerDisposeEffect(
    private val playerViewState: MutableState<PlayerView?>,
    private val exoPlayer: ExoPlayer,
    private val hasViewState: MutableState<Boolean>,
    private val startHandleState: MutableState<Boolean>,
    private val isPlayingState: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        playerViewState.value?.let {
            it.parent?.let { view ->
                if (view is ViewGroup) {
                    view.removeView(it)
                }
            }
            PlayerViewPool.release(it)
            exoPlayer.stop()
            playerViewState.value = null
        }
        hasViewState.value = false
        startHandleState.value = false
        isPlayingState.value = false
    }
}
