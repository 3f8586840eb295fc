/*
 * Composable that draws MPlayerControlView at the bottom center of the enclosing Box. It feeds the
 * view the current time, the duration and the play flag read from the shared state holders, so the
 * bar recomposes as the poller and the playing callback update them. Seek, play and pause are
 * passed through unchanged. Full screen calls xnRouteGo with xn_graph.dest.playerFull and a
 * PlayerFullInvoke built from video.toDataItem().
 */
package com.leaf.lib.listplayerr

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.other.toDataItem
import com.leaf.game.edh.lib.playerfull.PlayerFullInvoke
import com.leaf.game.edh.view.MPlayerControlView

@Composable
fun BoxScope.PlayerVisibleStack(
    seekerFunc: (Long) -> Unit,
    playFunc: () -> Unit,
    pauseFunc: () -> Unit,
    isPlayingState: MutableState<Boolean>,
    currentTimeState: MutableLongState,
    durationState: MutableLongState,
    video: UiVideoBean,
) {
    val isPlaying = isPlayingState.value
    MPlayerControlView(
        currentTime = currentTimeState.longValue,
        totalTime = durationState.longValue,
        onSeekBarMove = seekerFunc,
        isPlaying = isPlaying,
        playFun = playFunc,
        pauseFun = pauseFunc,
        fullScreenFun = {
            xnRouteGo(
                xn_graph.dest.playerFull,
                PlayerFullInvoke(video.toDataItem())
            )
        },
    ) {
        this.align(Alignment.BottomCenter)
    }
}
