/*
 * Composable that fills its Box with the middle playback controls, sending their actions to the
 * view model and its player.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi

@Composable
@UnstableApi
internal fun BoxScope.PlayerViewVisibleStack(
    showControls: MutableState<Boolean>,
    playerState: State<PlayerState>,
    viewModel: PlayerViewModel,
) {
    // Reading State during composition makes a change in playing status recompose these controls.
    val isPlaying = playerState.value.isPlaying
    MiddleControls(
        isPlaying,
        {
            // Flips the shared visibility flag, so repeated calls alternate between showing and
            // hiding the controls.
            showControls.value = !showControls.value
        },
        { viewModel.onPlayPauseClick() },
        { viewModel.player.seekForward() },
        { viewModel.player.seekBack() },
        Modifier.fillMaxSize(),
    )
}
