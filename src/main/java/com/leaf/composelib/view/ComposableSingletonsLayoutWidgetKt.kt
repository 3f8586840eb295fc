/*
 * Stores two parameterless composables: one shows a circular progress indicator in the primary
 * variant theme color, and the other emits nothing.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ui.MzThemeColors

object ComposableSingletonsLayoutWidgetKt {
  /**
   * Size comes before padding, so the indicator takes 36.dp in total while its ring is drawn
   * inside 28.dp (36 minus 4 on each side).
   */
  internal val lambda_1: @Composable () -> Unit = {
    CircularProgressIndicator(modifier = Modifier
      .size(36.dp)
      .padding(4.dp),
                              color = MzThemeColors.colorPrimaryVariant)
  }
  
  internal val lambda_2: @Composable () -> Unit = {
    
  }
}
