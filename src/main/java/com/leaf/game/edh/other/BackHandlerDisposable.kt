/*
 * Cleanup for a back-handler effect: on dispose it removes the callback, but only if it is
 * removable and the dispatcher is non-null.
 */
package com.leaf.game.edh.other

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult

class BackHandlerDisposable(
    private val isRemovable: Boolean,
    private val backDispatcher: OnBackPressedDispatcher?,
    private val backCallback: BackHandlerCallback
) : DisposableEffectResult {
   override fun dispose() {
      if (isRemovable) {
         backDispatcher?.apply {
            backCallback.remove()
         }
      }
   }
}
