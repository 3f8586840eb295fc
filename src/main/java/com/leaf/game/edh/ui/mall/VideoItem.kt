/*
 * Pads a video card 12.vsp from the top; with PlayerCardContent's inset, the card also gets 15.hsp
 * at each side.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.view.ZStack

@Composable
fun BoxScope.VideoItem(video: VideoBean) {

    ZStack(
        mdf.padding(top = 12.vsp),
        content = { PlayerCardContent(video) }
    )
}
