/*
 * Stores composable lambdas for the service flow: one draws a single item, the other draws the
 * whole flow view.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.base.UIChooseItem

internal object ComposableSingletonsGoodServiceFlowViews {

  /**
   * The index argument is ignored, so each item is drawn from its UIChooseItem alone.
   */
  val `lambda-1`: @Composable (UIChooseItem, Int) -> Unit = { item, ind ->
    GoodServiceFlowItemView(item)
  }

  val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    GoodServiceFlowView()
  }
}
