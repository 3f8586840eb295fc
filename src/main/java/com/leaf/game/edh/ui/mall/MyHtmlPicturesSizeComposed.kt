package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf

// The incoming modifier is ignored; sizing always starts from the shared base modifier.
val MyHtmlPicturesSizeComposed: @Composable (Modifier) -> Modifier = {
    mdf.fillMaxWidth()
        .wrapContentHeight()
}
