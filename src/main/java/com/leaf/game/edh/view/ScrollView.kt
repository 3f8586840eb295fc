/*
 * Runs content with a null overscroll configuration, which turns off the overscroll glow or
 * stretch effect for scrollable children inside it.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScrollNoShadowWrapView(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
        content = content
    )
}
