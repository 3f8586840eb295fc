/*
 * Supplies the full-width, height-wrapping modifier that ImageContent passes to MyGlideImage.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

/**
 * The lambda ignores its Modifier argument and starts a new chain from mdf.
 */
val GlideImageModifier: @Composable (Modifier) -> Modifier = {
    mdf
        .fillMaxWidth()
        .wrapContentHeight()
}
