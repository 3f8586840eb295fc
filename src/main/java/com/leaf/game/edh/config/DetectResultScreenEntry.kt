/*
 * Composable lambda, its type inferred, that shows DetectResultScreen with the given
 * DetectResultInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.detect.DetectResultInvoke
import com.leaf.game.edh.ui.detect.DetectResultScreen

internal val DetectResultScreenEntry = @Composable { it: DetectResultInvoke ->
    DetectResultScreen(it)
}
