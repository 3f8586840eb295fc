/*
 * Stores three composables: a 6 by 10 image from the ic_next_gray_i1 mipmap, an empty slot, and a
 * column sample that adds a 15 vsp gap and then one menu item.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talnemex.composeLib.R
import com.leaf.composelib.ext.vSpacer

object ComposableSingletonsMenuWidgetKt {
  internal val lambda_1: @Composable () -> Unit = {
    MyResourceImage(id = R.mipmap.ic_next_gray_i1, width = 6, height = 10)
  }
  internal val lambda_2: @Composable () -> Unit = {
  
  }
  /**
   * The menu item sets radius to 5 and turns on its divider.
   */
  internal val lambda_3: @Composable ColumnScope.() -> Unit = {
    15.vSpacer()
    menuItem(
      title = "条目2",
      leadIcon = R.mipmap.poke002,
      showDivider = true,
      radius = 5
    )
  }
}
