/*
 * Builds a modifier that fills all available space and then clips the content to the stored
 * rounded shape.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.leaf.composelib.ext.mdf

internal class GoodWaterTagViewLambda121(val shape: RoundedCornerShape) {
    @Composable
    fun invoke(it: Modifier): Modifier {
        // fillMaxSize comes first, so the clip covers the whole filled area.
        return mdf.fillMaxSize().clip(shape)
    }
}
