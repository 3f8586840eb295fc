/*
 * Shows a video surface that is bound to the shared player from playerViewModel only while
 * isFocusedVideo is true, and gaining focus plays data. Player state drives the resize mode,
 * screen wake and onPlayingChange, and a tap toggles controls that hide after three seconds.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.base.playerViewModel
import com.leaf.game.edh.data.other.VideoBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PurePlayerView(
    data: VideoBean,
    isFocusedVideo: Boolean = false,
    onControllerChange: (Boolean) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {}
) {
    // Every instance of this view shares this one model and its player.
    val model = remember { playerViewModel }
    var showControls by remember { mutableStateOf(false) }
    // The key is a constant, so this collector runs for as long as the view stays composed.
    LaunchedEffect("playState") {
        model.playerState.collectLatest {
            onPlayingChange(it.isPlaying)
        }
    }
    // Each toggle restarts this effect, so tapping again before 3000 ms cancels the pending hide
    // and reports false at once.
    LaunchedEffect(showControls) {
        onControllerChange(showControls)
        if (showControls) {
            delay(3000)
            showControls = false
        }
    }
    // Losing focus triggers nothing here, because pausing happens in the disposable effect below.
    LaunchedEffect(isFocusedVideo) {
        if (isFocusedVideo) {
            model.play(data)
        }
    }
    // Pauses the shared player when this view loses focus or leaves composition while focused,
    // so an item scrolled away never keeps playing.
    DisposableEffect(isFocusedVideo) {
        onDispose {
            if (isFocusedVideo) {
                model.pause()
            }
        }
    }
    val playerState by model.playerState.collectAsState()
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                //关闭自带的控制器
                useController = false
                // Factory values apply only once, at creation, and the update block reapplies them
                // whenever playerState changes.
                resizeMode = playerState.resizeMode
                keepScreenOn = playerState.isPlaying
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .xNoRippleClickable {
                showControls = !showControls
            },
        update = {
            //绑定公共的播放器实例
            it.player = if (isFocusedVideo) model.player else null
            it.resizeMode = playerState.resizeMode
            it.keepScreenOn = playerState.isPlaying
        }
    )
}
