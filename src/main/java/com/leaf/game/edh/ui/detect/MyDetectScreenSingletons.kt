/*
 * Holds one shared composable lambda that renders nothing when invoked.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable

object MyDetectScreenSingletons {
    internal val lambda_1: @Composable() (() -> Unit) = {}
}
