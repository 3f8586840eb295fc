/*
 * Stores four parameterless composables that alternate between a MzLoadingView and an empty body,
 * in that order.
 */
package com.leaf.composelib.view

import androidx.compose.runtime.Composable

object ComposableSingletonsListWidgetKt {
  internal val lambda_1: @Composable () -> Unit = {
    MzLoadingView()
  }

  internal val lambda_2: @Composable () -> Unit = {

  }

  internal val lambda_3: @Composable () -> Unit = {
    MzLoadingView()
  }

  internal val lambda_4: @Composable () -> Unit = {

  }
}
