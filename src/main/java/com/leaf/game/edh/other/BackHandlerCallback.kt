/*
 * Back-press callback that runs the lambda currently held in the State, so swapping the handler
 * needs no re-registration.
 */
package com.leaf.game.edh.other

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackHandlerCallback(
    enabled: Boolean,
    private val currentOnBack: State<() -> Unit>
) : OnBackPressedCallback(enabled) {
   override fun handleOnBackPressed() {
      currentOnBack.value()
   }
}
