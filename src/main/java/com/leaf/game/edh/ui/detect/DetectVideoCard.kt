/*
 * Renders the player card for the current video, renders nothing while the state holds null, and
 * recomposes when it changes.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.view.MyPlayerCardView

class DetectVideoCard(val video: MutableState<VideoBean?>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        video.value?.let { data ->
            MyPlayerCardView(data)
        }
    }
}
