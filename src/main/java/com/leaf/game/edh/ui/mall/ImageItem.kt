/*
 * Stacks one list image inside a ZStack whose clip depends on its list index, so index 0 is
 * top-rounded.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.view.ZStack

@Composable
fun LazyItemScope.ImageItem(i: Int, url: String) {
    ZStack(ClipModifier(i), content = { ImageContent(url) })
}
