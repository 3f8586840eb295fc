/*
 * Creates an observable map of load flags for pages 0 to 3, with every flag starting as false.
 */
package com.leaf.game.edh.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PagerDataLoadStateMapInit : () -> MutableState<MutableMap<Int, Boolean>> {

    override fun invoke(): MutableState<MutableMap<Int, Boolean>> {
        return mutableStateOf(mutableMapOf(0 to false, 1 to false, 2 to false, 3 to false))
    }
}
