/*
 * Shows a video in a full-screen player that starts playback about a second after it appears, and
 * makes the back action depend on orientation. In portrait, back navigates away. In landscape,
 * back rotates the screen to portrait instead. Both back and the rotate button call the shared
 * playerViewModel's onRotateScreen before they set the activity's requested orientation.
 */
package com.leaf.game.edh.lib.playerfull

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.playerViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.other.BackHandler
import com.leaf.mxbaselib.ext.unWrapActivity
import kotlinx.coroutines.delay

@Composable
fun PlayerFullScreen(invoke: PlayerFullInvoke) {
    val context = LocalContext.current
    // If no activity can be unwrapped from the context, the back press does nothing.
    BackHandler {
        val activity = context.unWrapActivity()
        if (activity != null) {
            if (activity.isPortrait()) {
                send(NaviState.back)
            } else {
                playerViewModel.onRotateScreen()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
    // Resume playback shortly after entering full screen
    LaunchedEffect(Unit) {
        delay(1000)
        if (!playerViewModel.player.isPlaying) {
            playerViewModel.player.play()
        }
    }
    PlayerView(
        data = invoke.video,
        focusedVideo = true,
        onRotateScreenClick = {
            val activity = context.unWrapActivity()
            if (activity != null) {
                playerViewModel.onRotateScreen()
                // This is read after onRotateScreen, so any orientation that call writes into
                // playerState is the one applied.
                activity.requestedOrientation = playerViewModel.playerState.value.orientation
            }
        }
    )
}

/**
 * This checks the current configuration, not the requested orientation, so it can differ from a
 * rotation that was just requested.
 */
fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
