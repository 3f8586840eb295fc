/*
 * Composable lambda, its type inferred, that shows DetectDetailScreen with the given
 * DetectDetailInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.detect.DetectDetailInvoke
import com.leaf.game.edh.ui.detect.DetectDetailScreen

internal val DetectDetailScreenEntry = @Composable { it: DetectDetailInvoke ->
    DetectDetailScreen(it)
}
