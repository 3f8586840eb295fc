/*
 * Stores one composable lambda that renders AlertConfirmView when invoked.
 */
package com.leaf.game.edh.other

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAlertLayoutKt {
  internal val lambda_1: @Composable () -> Unit = {
    AlertConfirmView()
  }
}
