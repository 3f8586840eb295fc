/*
 * Composable entry showing SamplingPointScreen; its argument may be anything and is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.address.SamplingPointScreen

internal val SamplingPointScreenEntry = @Composable { it: Any? ->
    SamplingPointScreen()
}
