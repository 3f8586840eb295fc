/*
 * Turns one ExoPlayer's callbacks into Compose state for a single video item. Changes in playback
 * update isPlayingState and are passed to onPlayingChange. Errors set both to false. When the
 * player becomes ready, the listener records the duration. For the focused item it also attaches
 * the shared player to the current PlayerView and starts playback.
 */
package com.leaf.lib.listplayerr

import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerEventListener(
    private val onPlayingChange: (Boolean) -> Unit,
    private val focusedVideo: Boolean,
    private val isPlayingState: MutableState<Boolean>,
    private val video: UiVideoBean,
    private val exoPlayer: ExoPlayer,
    private val durationState: MutableLongState,
    private val playerViewState: MutableState<PlayerView?>,
    private val hasViewState: MutableState<Boolean>,
    private val currentTimeState: MutableLongState,
): Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Items without focus always report false, so only the focused item can signal playing
        // upward.
        onPlayingChange(isPlaying && focusedVideo)
        isPlayingState.value = isPlaying
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        onPlayingChange(false)
        isPlayingState.value = false
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_READY) {
            // Integer division truncates, so a duration of 150000 ms gives 2 minutes.
            video.minutes = (exoPlayer.duration / 1000 / 60).toInt()
            durationState.longValue = exoPlayer.duration
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            if (player.playbackState == Player.STATE_READY) {
                if (focusedVideo) {
                    playerViewState.value?.player = exoPlayer
                    exoPlayer.play()
                }
                playerViewState.value?.let {
                    // Marks that a player view exists but is not yet shown.
                    if (it.visibility != View.VISIBLE) hasViewState.value = true
                }
            }
        }
        // This runs on every batch of events, not only on state changes, so the position keeps
        // refreshing.
        currentTimeState.longValue = exoPlayer.currentPosition
    }
}
