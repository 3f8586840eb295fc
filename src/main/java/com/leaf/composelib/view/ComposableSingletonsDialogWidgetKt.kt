/*
 * Stores a column-scoped composable that places an empty dialogContent block between dividers: two
 * dividers above it and one below.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ui.MzDivider

object ComposableSingletonsDialogWidgetKt {
  internal var lambda_1: @Composable ColumnScope.() -> Unit = {
    MzDivider()
    MzDivider()
    dialogContent {
      
  
    }
    MzDivider()
  }
}
