/*
 * Triggers a back press on the given dispatcher; a null dispatcher is ignored.
 */
package com.leaf.game.edh.other

import androidx.activity.OnBackPressedDispatcher

internal object BackDispatcherClick : (OnBackPressedDispatcher?) -> Unit {
   override fun invoke(disp: OnBackPressedDispatcher?) {
      disp?.onBackPressed()
   }
}
