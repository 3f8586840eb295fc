package com.leaf.lib.listplayerr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object VideoItemBackground {

    // The incoming modifier is not used; the background always fills the available size.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The background is onSurface at 10% alpha, so it follows the theme's colors.
        return Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
    }
}
