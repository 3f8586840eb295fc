/*
 * A composable lambda that ignores the modifier it receives and returns mdf.fillMaxSize() instead.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

internal val AlertHelpMaskModifier: @Composable (Modifier) -> Modifier = { mdf.fillMaxSize() }
