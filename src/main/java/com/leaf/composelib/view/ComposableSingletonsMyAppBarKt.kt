/*
 * Stores two empty composables, one with no parameters and one in RowScope, so neither emits any
 * UI.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMyAppBarKt {
  internal val lambda_1: @Composable () -> Unit = {

  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {

  }
}
