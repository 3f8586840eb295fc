/*
 * Supplies the full-width, height-wrapping modifier that ImageContent hands to MyGifImage.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

/**
 * Built from mdf rather than from the receiver, so the result does not extend the incoming
 * modifier.
 */
val GifImageModifier: Modifier.() -> Modifier = {
    mdf
        .fillMaxWidth()
        .wrapContentHeight()
}
