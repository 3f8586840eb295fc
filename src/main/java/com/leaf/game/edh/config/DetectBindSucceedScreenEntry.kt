/*
 * Composable lambda, its type inferred, that shows DetectBindSucceedScreen with the given
 * DetectBindSucceedInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.detect.DetectBindSucceedInvoke
import com.leaf.game.edh.ui.detect.DetectBindSucceedScreen

internal val DetectBindSucceedScreenEntry = @Composable { it: DetectBindSucceedInvoke ->
    DetectBindSucceedScreen(it)
}
