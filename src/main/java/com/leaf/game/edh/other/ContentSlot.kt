package com.leaf.game.edh.other

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class ContentSlot(
    private val isApiLoad: Boolean,
    private val content: @Composable ColumnScope.() -> Unit,
    private val scope: ColumnScope
) {
   // The content is only shown once the API data has loaded.
   @Composable
   fun invoke() {
      if (isApiLoad) {
         // Runs the content on the given ColumnScope, so column-only modifiers work inside it.
         scope.content()
      }
   }
}
