/*
 * Builds a card modifier that fills the width, insets it horizontally by 15.hsp, and gives it a
 * white fill with rounded corners from AppStyle.roundR16.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.config.AppStyle

/**
 * Extends the receiver, so the caller's modifiers apply first; clipping before the background
 * keeps both the white fill and the card's content inside the rounded corners.
 */
val GoodDetailCardComposed: @Composable Modifier.() -> Modifier = {
    fillMaxWidth()
        .padding(
            horizontal = 15.hsp
        )
        .clip(AppStyle.roundR16)
        .background(
            color = AppStyle.white,
            shape = AppStyle.roundR16
        )
}
