/*
 * Stores one composable for a box-scoped slot that receives two Int indexes, ignores both and
 * emits no UI.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsBannerKt {
  // Default indicator content: draws nothing
  internal var lambda_1: @Composable BoxScope.(Int, Int) -> Unit = { realIndex, actualIndex ->
  }
}
