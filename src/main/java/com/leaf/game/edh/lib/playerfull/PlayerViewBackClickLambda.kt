/*
 * Back handler that gives its stored dispatcher, not the argument it is invoked with, to the
 * wrapped callback.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.activity.OnBackPressedDispatcher

internal class PlayerViewBackClickLambda(
    private val backDispatcher: OnBackPressedDispatcher?,
    private val onBackClick: (OnBackPressedDispatcher?) -> Unit,
) : (OnBackPressedDispatcher?) -> Unit {
    override fun invoke(dispatcher: OnBackPressedDispatcher?) {
        // Exactly one call happens: this one when the stored dispatcher is non-null, otherwise the
        // call with null below.
        backDispatcher?.let(onBackClick)
        if (backDispatcher == null) {
            onBackClick(null)
        }
    }
}
