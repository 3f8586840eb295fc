/*
 * Makes a new Compose int state set to 0, so page index zero is selected at first.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object MyOrderInitialPage : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
