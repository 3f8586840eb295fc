/*
 * Wraps GoodProblemView in a stored, column-scoped composable lambda that is shared.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGoodProblemView {

  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    GoodProblemView()
  }
}
