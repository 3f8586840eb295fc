/*
 * Back handler that triggers the dispatcher's back press and does nothing when given null.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.activity.OnBackPressedDispatcher

internal object PlayerViewBackPressedLambda : (OnBackPressedDispatcher?) -> Unit {
    override fun invoke(dispatcher: OnBackPressedDispatcher?) {
        dispatcher?.onBackPressed()
    }
}
