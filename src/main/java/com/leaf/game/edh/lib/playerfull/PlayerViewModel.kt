/*
 * Turns the full-screen player UI's taps into calls on a media3 Player and publishes what the UI
 * draws as playerState. A listener on the player copies the playing flag into that state, and the
 * duration once the player is ready. play, pause and the toggle act on the player directly; resize
 * and rotate only change stored values, which the UI then applies.
 */
package com.leaf.game.edh.lib.playerfull

import android.content.pm.ActivityInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.base.MyApp
import com.leaf.game.edh.data.other.VideoBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Drives the one shared player: which video it holds, play/pause, resize mode and orientation.
 * Without a container (no app yet) it builds its own player on first use.
 */
class PlayerViewModel(private val container: AppContainer? = null) : ViewModel() {

    /**
     * Lazy, so the listener declared below is already set when the player is first read.
     */
    val player: Player by lazy {
        (container?.player ?: ExoPlayer.Builder(ComposeLibApp.instance).build()).also {
            it.addListener(listener)
        }
    }

    private val _playerState = MutableStateFlow(PlayerState())
    val playerState: StateFlow<PlayerState> = _playerState.asStateFlow()

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _playerState.update { it.copy(isPlaying = isPlaying) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                // Player.duration is C.TIME_UNSET, a negative value, while the duration is
                // unknown; it is stored as 0 instead.
                _playerState.update { it.copy(duration = player.duration.coerceAtLeast(0L)) }
            }
        }
    }

    /** Plays the video, loading it first when it is not the one the player holds. */
    fun play(video: VideoBean) {
        // Reloads only for a different video id or an empty player. Replaying the loaded video
        // just resumes from its current position. A null videoPath becomes an empty URI.
        if (_playerState.value.currentVideoItem?.id != video.id || player.mediaItemCount == 0) {
            player.setMediaItem(MediaItem.fromUri(video.videoPath.orEmpty()))
            player.prepare()
            // Duration goes back to 0 until the new item reaches STATE_READY.
            _playerState.update { it.copy(currentVideoItem = video, duration = 0L) }
        }
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun onPlayPauseClick() {
        // Reads the player itself rather than playerState, so the toggle is correct even before
        // the listener has reported.
        if (player.isPlaying) player.pause() else player.play()
    }

    /** Switches between fitting the whole picture and filling the view. */
    fun onResizeClick() {
        _playerState.update {
            it.copy(
                resizeMode = if (it.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
            )
        }
    }

    /** Flips the stored orientation between portrait and landscape. */
    fun onRotateScreen() {
        _playerState.update {
            it.copy(
                orientation = if (it.orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            )
        }
    }

    override fun onCleared() {
        // The player may be the container's and outlive this view model, so the listener is
        // detached here; the player is not released.
        player.removeListener(listener)
        super.onCleared()
    }

    companion object {
        /** Builds the view model on the app's container. */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // A context that is missing or is not a MyApp gives a null container.
                PlayerViewModel((ComposeLibApp.context.get() as? MyApp)?.container)
            }
        }
    }
}
