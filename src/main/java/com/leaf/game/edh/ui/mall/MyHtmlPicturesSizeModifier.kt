package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf

/**
 * Plain function object, not composable, so it can serve as a (Modifier) -> Modifier sizing
 * function outside composition.
 */
object MyHtmlPicturesSizeModifier : (Modifier) -> Modifier {
    // The incoming modifier is ignored; sizing always starts from the shared base modifier.
    override fun invoke(modifier: Modifier): Modifier {
        return mdf.fillMaxWidth()
            .wrapContentHeight()
    }
}
