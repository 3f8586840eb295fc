package com.leaf.game.edh.lib.playerfull

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

class PlayerViewStackContent(
    private val showControls: MutableState<Boolean>,
    private val playerState: State<PlayerState>,
    private val viewModel: PlayerViewModel,
    private val onRotateScreenClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        ZStack {
            // Only PlayerViewVisibleStack is gated by showControls; the bottom bar below sits
            // outside this VisibleStack, so it stays composed whether or not the controls are
            // shown.
            VisibleStack(
                showControls.value,
                true
            ) {
                PlayerViewVisibleStack(showControls, playerState, viewModel)
            }

            // Duration falls back to 0L when there is no current video item, and a new
            // PlayerViewResizeLambda is built on every recomposition.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 上部空白（用于将控制栏压到底部）
                Spacer(modifier = Modifier.weight(1f))

                // 底部控制栏
                BottomControls(
                    viewModel.player,
                    playerState.value.currentVideoItem?.duration ?: 0L,
                    onRotateScreenClick,
                    playerState.value.resizeMode,
                    PlayerViewResizeLambda(viewModel),
                )
            }
        }
    }
}
