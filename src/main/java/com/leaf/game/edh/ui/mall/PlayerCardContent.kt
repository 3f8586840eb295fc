/*
 * Renders a video card through MyPlayerCardView, inset 15.hsp on both sides by PlayerCardModifier.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.view.MyPlayerCardView

@Composable
fun BoxScope.PlayerCardContent(video: VideoBean) {

    MyPlayerCardView(
        video,
        onModifier = PlayerCardModifier
    )
}
