/*
 * Stores three composable lambdas. Two draw nothing and serve as empty row and plain content. The
 * third shows MzLoadingView inside a box scope.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MzLoadingView

internal object ComposableSingletonsHomeLayoutKt {
  // Empty slot content
  internal val lambda_1: @Composable RowScope.() -> Unit = {
  }

  // Empty slot content
  internal val lambda_2: @Composable () -> Unit = {
  }

  internal val lambda_3: @Composable BoxScope.() -> Unit = {
    MzLoadingView()
  }
}
