/*
 * Stores one column-scoped composable that shows a TooltipContent sample, giving it a modifier, a
 * positional text argument, a name and a value.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp

object ComposableSingletonsTooltipKt {
  /**
   * The padding calls stack inside the full-width area: 24.dp on top first, then 10.hsp on each
   * side.
   */
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    TooltipContent(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp)
        .padding(horizontal = 10.hsp),
      "你好呀呵呵呵",
      name = "Title 1",
      value = "value"
    )
  }
}
