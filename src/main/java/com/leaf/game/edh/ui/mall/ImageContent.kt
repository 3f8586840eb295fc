/*
 * Picks the image loader by URL suffix: GIF URLs go to MyGifImage and all others go to
 * MyGlideImage, with both scaled to fill the width.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.leaf.composelib.view.MyGifImage
import com.leaf.composelib.view.MyGlideImage

@Composable
fun BoxScope.ImageContent(url: String) {

    // The suffix test is case-sensitive: "a.gif" takes the GIF branch, while "a.GIF" or
    // "a.gif?x=1" fall through to Glide.
    if (url.endsWith(".gif")) {
        MyGifImage(
            url,
            ContentScale.FillWidth,
            onModifier = GifImageModifier
        )
    } else {
        MyGlideImage(
            url,
            contentScale = ContentScale.FillWidth,
            modifier = GlideImageModifier
        )
    }

}
