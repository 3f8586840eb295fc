/*
 * Update callback for the FrameLayout that hosts the player, driven by a focus flag captured at
 * construction. When focused and no view is attached yet, it takes a PlayerView from
 * PlayerViewPool and binds the shared ExoPlayer. It records that view as the pool's current one
 * and adds it full size to the container. When unfocused, it detaches and forgets the view and
 * empties the container. hasViewState prevents attaching twice, and PlayerDisposeEffect resets it.
 */
package com.leaf.lib.listplayerr

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.leaf.composelib.ext.xColorValue

/*
 * <p>文件描述：播放器控件容器刷新数据</p>
 */
internal class PlayerFrameLayoutUpdater(
    private val focusedVideo: Boolean,
    private val context: Context,
    private val hasViewState: MutableState<Boolean>,
    private val playerViewState: MutableState<PlayerView?>,
    private val exoPlayer: ExoPlayer,
    private val startHandleState: MutableState<Boolean>,
) : (FrameLayout) -> Unit {
    override fun invoke(frameLayout: FrameLayout) {
        if (focusedVideo && !hasViewState.value) {
            val innerPlayerView = PlayerViewPool.get(context)
            playerViewState.value = innerPlayerView
            innerPlayerView?.apply {
                setBackgroundColor("#131215".xColorValue)
                player = exoPlayer
            }
            PlayerViewPool.currentPlayerView = playerViewState.value
            playerViewState.value?.player?.playWhenReady = true
            // A View can have only one parent, and addView throws if the child still has one, so
            // the view is first removed from any earlier container.
            playerViewState.value?.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(playerViewState.value)
                }
            }

            frameLayout.removeAllViews()
            frameLayout.addView(
                playerViewState.value,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            hasViewState.value = true
            startHandleState.value = true
        }
        if (!focusedVideo) {
            playerViewState.value?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            playerViewState.value = null
            frameLayout.removeAllViews()
            hasViewState.value = false
            startHandleState.value = false
        }
    }
}
